// Stands in for Glide's DiskLruCache (its journal and trim members are private in the served
// artifact): U = journal writer, W = redundant operation count, E = trimToSize,
// q = journalRebuildRequired, A = rebuildJournal.
package y3;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public final File directory;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public Writer U;
    public int W;

    public c_2(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        this.U = new FileWriter(new File(directory, "journal"), true);
    }

    /** Drops least recently used entries until the cache fits. */
    public void E() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            // The delete result is ignored here; Glide's remove throws IOException when a file
            // cannot be deleted.
            new File(directory, eldest.getKey() + ".0").delete();
            size -= eldest.getValue();
            it.remove();
            W++;
            U.append("REMOVE ").append(eldest.getKey()).append('\n');
        }
    }

    public boolean q() {
        return W >= 2000 && W >= entries.size();
    }

    /** Writes a compact journal holding only the current entries. */
    public void A() throws IOException {
        U.close();
        File journal = new File(directory, "journal");
        // Overwrites the journal in place, where Glide writes a temporary file and renames it over
        // the journal.
        try (Writer writer = new FileWriter(journal, false)) {
            writer.write("libcore.io.DiskLruCache\n1\n1\n1\n\n");
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        U = new FileWriter(journal, true);
    }
}
