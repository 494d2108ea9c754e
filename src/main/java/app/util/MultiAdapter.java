/*
 * Adapts one target object, kept untyped in a single field, to many callback and helper
 * interfaces. Most instance methods cast that target to the type they need, so only the methods
 * matching what the constructor stored can run; the others throw ClassCastException. The
 * constructors choose the target: any object directly, an object picked by a kind number, or a
 * chain of cached providers built from a module config. The methods cover Firestore value decoding
 * and key-set merging, a PDF tokenizer with a recursive object parser, RecyclerView bounds and
 * item animations, window insets, result receivers, a Task continuation and routing of log
 * messages.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import app.appcheck.TokenResult;
import targets.TargetOptions;
import cameraimpl.EditableOptionsBundle;
import cameraimpl.OptionKey;
import app.check.Checks;
import collection.DocumentKeySet;
import app.config.SnapshotOptions;
import com.google.firebase.FirebaseException;
import measurement.MeasurementLog;
import firestoreapi.BlobValue;
import app.data.CompositeFactory;
import com.google.firebase.firestore.DocumentReference;
import firestoreapi.GeoCoordinate;
import firestoreapi.VectorValue;
import app.error.FormattedException;
import app.events.EventSink;
import app.factory.ModuleFactory;
import app.firebase.ResultReceiverCallback;
import futures.FutureListener;
import app.inject.CachedSources;
import javax.inject.Provider;
import com.google.android.gms.common.logging.Logger;
import model.DatabaseCoordinates;
import model.DocumentKey;
import app.model.ResourceName;
import app.model.ValueKinds;
import app.module.ModuleConfig;
import app.pdf.PdfObject;
import app.pdf.io.ByteAccumulator;
import app.pdf.io.PdfLexer;
import app.pdf.io.PushbackSource;
import androidx.profileinstaller.ProfileInstaller;
import firestoreproto.ArrayValueProto;
import firestoreproto.ValueProto;
import app.provide.ModuleProvider;
import quirks.DeviceQuirks;
import app.recycler.BoundsCallback;
import app.recycler.ItemAnimatorImpl;
import app.recycler.ItemHolder;
import app.store.SyncEngineHolder;
import app.support.EnumOrdinals;
import app.support.SingletonFactory;
import app.sync.LimboEntry;
import app.sync.QuerySpec;
import app.sync.QueryViewEntry;
import app.sync.SyncState;
import app.usecase.CameraUseCase;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.web.TreeListView;
import app.web.WebEventListener;
import app.web.LongCounter;
import app.widget.InsetAwareLayout;
import app.wiring.IndexedFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class MultiAdapter implements zzr, ResultReceiverCallback, OnApplyWindowInsetsListener, ProfileInstaller.DiagnosticsCallback, WebEventListener, LongCounter, Continuation, BoundsCallback, FutureListener {
    /**
     * The only state. Its runtime type decides which methods may be called, because each method
     * casts it without checking.
     */
    public Object target;

    /**
     * Pads with zeros and keeps the last four characters, so 26 gives "001a". Wider values keep
     * only their low four digits (0x12345 gives "2345"), and -1 gives "ffff" from its
     * two's-complement form.
     */
    public static String toFourDigitHex(int value)
    {
        return ("0000" + Integer.toHexString(value)).substring(
                ("0000" + Integer.toHexString(value)).length() - 4);
    }

    /**
     * Returns the document keys for the given id. A limbo entry that has received its document
     * yields just its own key. Otherwise the result is the union of the synced keys of every query
     * mapped to the id, or an empty set when none are.
     */
    public DocumentKeySet computeMask(int documentId) {
        SyncEngineHolder viewChange = (SyncEngineHolder) target;
        SyncState state = viewChange.getSyncState();
        HashMap<QuerySpec, QueryViewEntry> changes = state.viewsByQuery;
        HashMap<Integer, List<QuerySpec>> targetMap = state.queriesByTarget;
        LimboEntry limboDocChange = (LimboEntry) state.limboByTarget.get(documentId);
        DocumentKeySet resolved;

        // A received limbo document skips the union entirely, so the result holds exactly one key.
        if (limboDocChange != null && limboDocChange.received) {
            resolved = DocumentKey.EMPTY_KEY_SET.insert(limboDocChange.key);
            return resolved;
        }

        resolved = DocumentKey.EMPTY_KEY_SET;
        if (targetMap.containsKey(documentId)) {
            List<QuerySpec> targets = targetMap.get(documentId);
            for (QuerySpec targetId : targets) {
                // Queries mapped to the id that have no view are skipped and add nothing.
                if (changes.containsKey(targetId)) {
                    DocumentKeySet otherKeys = (DocumentKeySet) changes.get(targetId).view.syncedKeys;
                    // insert the keys of the smaller set into the larger one
                    if (resolved.map.size() >= otherKeys.map.size()) {
                        // After the swap, resolved is the smaller set and is the one iterated.
                        // Each insert returns a set that is reassigned to otherKeys. With sizes 2
                        // and 10, that is two inserts instead of ten; on equal sizes the swap has
                        // no effect on the result.
                        DocumentKeySet temp = otherKeys;
                        otherKeys = resolved;
                        resolved = temp;
                    }
                    Iterator<DocumentKey> it = resolved.iterator();
                    while (it.hasNext()) {
                        DocumentKey key = it.next();
                        otherKeys = otherKeys.insert(key);
                    }
                    resolved = otherKeys;
                }
            }
        }
        return resolved;
    }
    
    /**
     * Decodes each field with decodeValue and stores it under the same key in a new map. Nested
     * maps recurse back here through decodeValue, and an empty input gives an empty map.
     */
    public HashMap convertValues(Map encodedFields) {
        HashMap result = new HashMap();
        for (Map.Entry<String, ValueProto> entry : (Set<Map.Entry<String, ValueProto>>) encodedFields.entrySet()) {
            String key = entry.getKey();
            ValueProto protoValue = entry.getValue();
            Object value = decodeValue(protoValue);
            result.put(key, value);
        }
        return result;
    }

    /**
     * Chooses the Java form from the type order given by ValueKinds. Arrays and maps recurse
     * element by element. Order 0, and server timestamps that resolve to nothing, fall through to
     * the null return at the end.
     */
    public Object decodeValue(ValueProto value) {
        int typeCase = ValueKinds.typeOrder(value);
        switch (typeCase) {
            case 0:
                break;
            case 1:
                return value.getBooleanValue();
            case 2:
                // Integers and doubles share one type order, so the proto's own value type number
                // decides between integer and double.
                if (value.valueTypeNumber() == 3) {
                    // value is an integer value
                    return value.getIntegerValue();
                }
                return value.getDoubleValue();
            case 3:
                Timestamp timestamp = value.getTimestampValue();
                return new com.google.firebase.Timestamp(timestamp.getSeconds(), timestamp.getNanos());
            case 4:
                // The snapshot option decides a pending server timestamp: ordinal 1 gives the
                // local write time; ordinal 2 decodes the previous value when one exists. Any
                // other ordinal, or a missing previous value, yields null.
                switch (SnapshotOptions.serverTimestampBehavior.ordinal()) {
                    case 1:
                        Timestamp localWriteTime = model.ServerTimestamps.getLocalWriteTime(value);
                        return new com.google.firebase.Timestamp(localWriteTime.getSeconds(), localWriteTime.getNanos());
                    case 2:
                        ValueProto previousValue = model.ServerTimestamps.getPreviousValue(value);
                        if (previousValue != null) {
                            return decodeValue(previousValue);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                return value.getStringValue();
            case 6:
                ByteString bytes = value.getBytesValue();
                Checks.checkNotNull(bytes, "Provided ByteString must not be null.");
                return new BlobValue(bytes);
            case 7:
                FirebaseFirestore firestore = (FirebaseFirestore) target;
                ResourceName name = ResourceName.parse(value.getReferenceValue());
                // The name must have more than three segments, shaped as
                // projects/{project}/databases/{database}/…. For
                // projects/p/databases/d/documents/c/x, segments 1 and 3 give project p and
                // database d.
                checks.Checks.hardAssert(
                        name.segments.size() > 3 && name.getSegment(0).equals("projects") && name.getSegment(2).equals("databases"),
                        "Tried to parse an invalid resource name: %s",
                        name);
                DatabaseCoordinates database = new DatabaseCoordinates(name.getSegment(1), name.getSegment(3));
                DocumentKey key = DocumentKey.fromName(value.getReferenceValue());
                // A reference into another database is only logged at level 2. It is still bound
                // to this instance, so it keeps its document path but points into the current
                // database.
                if (!database.equals(firestore.databaseId)) {
                    String projectId = database.projectId;
                    String databaseId = database.databaseName;
                    String projectId2 = firestore.databaseId.projectId;
                    String databaseId2 = firestore.databaseId.databaseName;
                    logging.Logger.log(
                            2,
                            "DocumentSnapshot",
                            "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                            key.path,
                            projectId,
                            databaseId,
                            projectId2,
                            databaseId2);
                }
                return new DocumentReference(key, firestore);
            case 8:
                double latitude = value.getGeoPointValue().getLatitude();
                double longitude = value.getGeoPointValue().getLongitude();
                return new GeoCoordinate(latitude, longitude);
            case 9:
                ArrayValueProto array = value.getArrayValue();
                ArrayList result = new ArrayList(array.getValuesCount());
                for (ValueProto val : (List<ValueProto>) array.getValuesList()) {
                    Object decoded = decodeValue(val);
                    result.add(decoded);
                }
                return result;
            case 10:
                // A vector is stored as a map whose "value" field holds an array. Each element is
                // read with getDoubleValue into a primitive array of the same length.
                List vectorValues =
                        ((ValueProto) value.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
                double[] values = new double[vectorValues.size()];
                for (int i = 0; i < vectorValues.size(); ++i) {
                    values[i] = ((ValueProto) vectorValues.get(i)).getDoubleValue();
                }
                return new VectorValue(values);
            case 11:
                HashMap returnValue = convertValues(value.getMapValue().getFieldsMap());
                return returnValue;
            default:
                // throw null ends this branch abruptly, so an unknown type order never reaches the
                // null return below.
                checks.Checks.fail("Unknown value type: " + value.getValueTypeCase());
                throw null;
        }
        return null;
    }

    /**
     * Reads the next token from the lexer's source into its buffer and sets lexer.tokenType.
     * Comment tokens (type 4) are consumed and the loop continues. The method returns true for the
     * next non-comment token, and false only at end of input, where the type is set to 13.
     */
    public boolean advanceToNextToken() {
        int ch;
        boolean found;
        ByteAccumulator out;
        PdfLexer lexer = (PdfLexer) target;

        while (true) {
            found = false;
            boolean[] delims = PdfLexer.delimiters;
            PushbackSource reader = lexer.source;
            // Both locals refer to the same source. Pushback is done by setting its pushedBack
            // byte and hasPushedBack flag directly.
            PushbackSource inputStreamReader = lexer.source;
            out = lexer.buffer;
            // The buffer is shared across tokens, so its count is reset before each one.
            out.count = 0;
            int stringStartingCharacter;
            while (((ch = reader.read()) != -1)) {
                if (!PdfLexer.isWhitespace(ch))
                    break;
            }
            if (ch == -1) {
                lexer.tokenType = 13;
            } else {
                found = true;
                // A comment runs up to a CR (13), an LF (10) or end of input. The terminator is
                // consumed, not pushed back.
                if (ch == '%') {
                    lexer.tokenType = 4;
                    do {
                        ch = reader.read();
                    } while (ch != -1 && ch != 13 && ch != 10);
                } else if (ch == '(') {
                    // The depth counter keeps balanced inner parentheses in the text. The ) that
                    // brings the depth to -1 ends the string and is not stored. A backslash is
                    // stored together with the byte after it, so (a\)b) leaves a\)b in the buffer.
                    lexer.tokenType = 2;
                    lexer.hexString = false;
                    stringStartingCharacter = 0;
                    while ((ch = reader.read()) != -1) {
                        if (ch == '(') {
                            stringStartingCharacter++;
                        } else if (ch == ')') {
                            stringStartingCharacter--;
                            if (stringStartingCharacter == -1)
                                break;
                        } else if (ch == '\\') {
                            out.append((byte) ch);
                            ch = reader.read();
                            if (ch < 0)
                                break;
                        }
                        out.append((byte) ch);
                    }
                    // End of input before the closing parenthesis is reported as an error.
                    if (ch == -1) {
                        lexer.throwError("Error reading string.");
                    }
                } else if (ch == '/') {
                    // Name bytes are collected up to a delimiter. The table is indexed at ch + 1
                    // so that end of input (-1) maps to index 0. The delimiter is pushed back to
                    // start the next token.
                    lexer.tokenType = 3;
                    while (true) {
                        ch = reader.read();
                        if (delims[ch + 1])
                            break;
                        out.append((byte) ch);
                    }
                    if ((ch != -1)) {
                        inputStreamReader.pushedBack = (byte) ch;
                        inputStreamReader.hasPushedBack = true;
                    }
                } else if (ch == '<') {
                    ch = reader.read();
                    // A second < opens a dictionary. Any other byte begins a hex string and is
                    // treated as its first digit.
                    if (ch == '<') {
                        lexer.tokenType = 7;
                    } else {
                        int next;
                        lexer.tokenType = 2;
                        lexer.hexString = true;
                        stringStartingCharacter = 0;
                        // Digits are stored as their hex characters, not decoded into bytes. The
                        // variables ch and stringStartingCharacter trade roles each half step, and
                        // whitespace is skipped before each digit. A > after either digit ends the
                        // string, and a negative hexValue result stops the loop with the error
                        // below.
                        while (true) {
                            if (PdfLexer.isWhitespace(ch)) {
                                ch = reader.read();
                                continue;
                            }
                            if (ch == '>')
                                break;
                            out.append((byte) ch);
                            ch = stringStartingCharacter = ByteAccumulator.hexValue(ch);
                            if (stringStartingCharacter < 0)
                                break;
                            ch = reader.read();
                            next = stringStartingCharacter;
                            stringStartingCharacter = ch;
                            ch = next;
                            while (PdfLexer.isWhitespace(stringStartingCharacter)) {
                                stringStartingCharacter = reader.read();
                            }
                            if (stringStartingCharacter == '>')
                                break;
                            out.append((byte) stringStartingCharacter);
                            stringStartingCharacter = ByteAccumulator.hexValue(stringStartingCharacter);
                            if (stringStartingCharacter < 0) {
                                break;
                            }
                            ch = reader.read();
                        }
                        if (ch < 0 || stringStartingCharacter < 0) {
                            lexer.throwError("Error reading string.");
                        }
                    }
                } else if (ch == '>') {
                    // A lone > must be followed by a second one to close a dictionary. The byte
                    // after it is consumed either way.
                    if ((reader.read() != '>')) {
                        lexer.throwError("'>' not expected.");
                    }
                    lexer.tokenType = 8;
                } else if (ch == '[') {
                    lexer.tokenType = 5;
                } else if (ch == ']') {
                    lexer.tokenType = 6;
                } else if (ch == '-' || ch == '+' || ch == '.' || (ch >= '0' && ch <= '9')) {
                    lexer.tokenType = 1;
                    stringStartingCharacter = 0;
                    if (ch == '-') {
                        do {
                            stringStartingCharacter++;
                            ch = reader.read();
                        } while ((ch == '-'));
                        out.append((byte) '-');
                    } else {
                        out.append((byte) ch);
                        ch = reader.read();
                    }
                    while (ch >= '0' && ch <= '9') {
                        out.append((byte) ch);
                        ch = reader.read();
                    }
                    boolean dotFound = false;
                    if (ch == '.') {
                        dotFound = true;
                        out.append((byte) ch);
                        ch = reader.read();
                        boolean neg = false;
                        if (ch == '-') {
                            ch = reader.read();
                            neg = true;
                        }
                        while (ch >= '0' && ch <= '9') {
                            if (!neg)
                                out.append((byte) ch);
                            ch = reader.read();
                        }
                    }
                    if (stringStartingCharacter > 1 && !dotFound) {
                        out.count = 0;
                        out.append((byte) '0');
                    }
                    // The byte that ended the number is pushed back unless input has ended.
                    if (ch != -1 && (ch != -1)) {
                        inputStreamReader.pushedBack = (byte) ch;
                        inputStreamReader.hasPushedBack = true;
                    }
                } else {
                    // Any other byte starts a bare word token. The do-while stores the first byte
                    // before testing for a delimiter, so such a token is never empty.
                    lexer.tokenType = 12;
                    do {
                        out.append((byte) ch);
                        ch = reader.read();
                    } while (!delims[ch + 1]);
                    if (ch != -1) {
                        inputStreamReader.pushedBack = (byte) ch;
                        inputStreamReader.hasPushedBack = true;
                    }
                }
            }
            if (!found) {
                return false;
            }
            // Comments have been consumed, so the loop fetches the following token.
            if (lexer.tokenType != 4)
                return true;
        }
    }
    
    /**
     * Builds one PdfObject from the next token and recurses for arrays and dictionaries. Returns
     * null at end of input. The case labels are values of EnumOrdinals.ordinal(type), not the raw
     * token types. Closing tokens come back as type 8 objects carrying "]" or ">>" so the
     * enclosing loops can recognise them.
     */
    public PdfObject parsePdfObject() {
        PdfLexer lexer = (PdfLexer) target;
        if (!advanceToNextToken()) {
            return null;
        }
        int type = lexer.tokenType;
        ByteAccumulator out = lexer.buffer;
        switch (EnumOrdinals.ordinal(type)) {
            case 0: {
                PdfObject ret = new PdfObject(4, null);
                try {
                    // The number is parsed as a double and truncated to int, so 3.9 gives 3 and
                    // -2.5 gives -2. Text that Double rejects, such as a lone minus, becomes
                    // Integer.MIN_VALUE.
                    ret.value = (int) Double.parseDouble(lexer.getStringValue());
                } catch (NumberFormatException e) {
                    ret.value = Integer.MIN_VALUE;
                }
                return ret;
            }
            case 1: {
                // hexString, set while tokenizing, selects both the decoding mode and the object
                // type: 2 for hex, 1 for literal.
                byte[] bytes = out.toByteArray();
                if (lexer.hexString)
                    bytes = PdfLexer.decodeString(true, bytes);
                else
                    bytes = PdfLexer.decodeString(false, bytes);
                return new PdfObject(lexer.hexString ? 2 : 1, bytes);
            }
            case 2: {
                StringBuilder buf = new StringBuilder();
                byte[] bytes = out.toByteArray();
                try {
                    // Each #xx escape becomes one char built from two hex digits, so the name
                    // A#20B gives "A B". A # too near the end throws IndexOutOfBoundsException,
                    // which is caught, so the name keeps the text decoded so far.
                    for (int k = 0; k < bytes.length; ++k) {
                        char ch = (char) bytes[k];
                        if (ch == '#') {
                            ch = (char) ((ByteAccumulator.hexValue(bytes[k + 1]) << 4) + ByteAccumulator.hexValue(bytes[k + 2]));
                            k += 2;
                        }
                        buf.append(ch);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
                return new PdfObject(3, buf.toString());
            }
            case 4: {
                ArrayList<PdfObject> objs = new ArrayList<>();
                // Elements are parsed recursively until a "]" marker. A ">>" inside an array is an
                // error, and end of input throws FormattedException.
                while (true) {
                    PdfObject obj = parsePdfObject();
                    if (obj == null) {
                        throw new FormattedException("Unexpected end of file.");
                    }
                    if (obj.type == 8) {
                        if (obj.toString().equals("]")) {
                            break;
                        }
                        if (obj.toString().equals(">>")) {
                            lexer.throwError("Unexpected '>>'.");
                        }
                    }
                    objs.add(obj);
                }
                return new PdfObject(6, objs);
            }
            case 6: {
                HashMap<String, PdfObject> dic = new HashMap<>();
                // Entries are read as name/value pairs until the >> token, which has type 8. A
                // bare def word between entries is skipped. A key that is not a name throws, with
                // the key text as the message argument. A value that is itself a closing marker is
                // an error. A repeated key replaces the earlier value in the map.
                for (; ; ) {
                    if (!advanceToNextToken()) {
                        throw new FormattedException("Unexpected end of file.");
                    }
                    if (lexer.tokenType == 8) {
                        break;
                    }
                    if ((lexer.tokenType == 12) && "def".equals(lexer.getStringValue())) {
                        continue;
                    }
                    if (lexer.tokenType != 3) {
                        FormattedException ex = new FormattedException("Dictionary key {0} is not a name.");
                        ex.setArgs(lexer.getStringValue());
                        throw ex;
                    }
                    String key = lexer.getStringValue();
                    PdfObject obj = parsePdfObject();
                    if (obj == null) {
                        throw new FormattedException("Unexpected end of file.");
                    }
                    if (obj.type == 8) {
                        if (obj.toString().equals(">>")) {
                            lexer.throwError("Unexpected '>>'.");
                        } else if (obj.toString().equals("]")) {
                            lexer.throwError("Unexpected close bracket.");
                        }
                    }
                    dic.put(key, obj);
                }
                return new PdfObject(7, dic);
            }
            case 11: {
                String s = lexer.getStringValue();
                return new PdfObject(5, s);
            }
            // Closing markers become type 8 objects holding their text, which the array and
            // dictionary loops compare against.
            case 5:
                return new PdfObject(8, "]");
            case 7:
                return new PdfObject(8, ">>");
        }
        // Any other ordinal yields a type 0 object with an empty string.
        return new PdfObject(0, "");
    }

    /**
     * The parent's usable span ends at its width minus its right padding, so a width of 500 with
     * padding 16 gives 484.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) this.target;
        return recyclerView.getWidth() - recyclerView.getPaddingRight();
    }

    /**
     * The child's start includes its left decoration and margin: left 100, decoration 8 and margin
     * 4 give 88.
     */
    @Override
    public int getChildStart(View view) {
        return view.getLeft() - ((RecyclerView.LayoutManager) target).getLeftDecorationWidth(view)
                - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Works only with the AtomicLong target made by kind 8 of the int constructor.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.target).getAndAdd(1);
    }

    /**
     * Copies the left, top and right system window insets into the layout and reapplies them; the
     * bottom inset is not stored. The insets are returned unchanged rather than consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat s) {
        InsetAwareLayout layout = (InsetAwareLayout) this.target;
        layout.insetLeft = s.getSystemWindowInsetLeft();
        layout.insetTop = s.getSystemWindowInsetTop();
        layout.insetRight = s.getSystemWindowInsetRight();
        layout.applyInsets();
        return s;
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // Diagnostics are not passed on; only results reach the receiver.
    }

    /**
     * Every result code is passed on to the ProfileInstallReceiver target.
     */
    @Override
    public void onResultReceived(int resultCode, Object resultData) {
        if ((resultCode == 6) || (resultCode == 7) || (resultCode == 8)) {
            Throwable throwable = (Throwable) resultData;
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Only result code 2 is acted on: its "events" string goes to the EventSink target. Other
     * codes are dropped.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == 2) {
            ((EventSink) target).onEvents(resultData.getString("events"));
        }
    }

    /**
     * Delegates to the layout manager target, so index follows its child order.
     */
    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * The parent's usable span starts after its left padding.
     */
    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * Mirrors getChildStart on the right side: right edge plus right decoration plus right margin.
     */
    @Override
    public int getChildEnd(View view) {
        return ((RecyclerView.LayoutManager) target).getRightDecorationWidth(view) + view.getRight()
                + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    /**
     * The caller must pass an object of the type that the intended methods cast to.
     */
    public MultiAdapter(Object object) {
        this.target = object;
    }

    /**
     * The kind number picks the target: 8 gives an AtomicLong counter, 10 a lowercase hex
     * alphabet, and 17 a camera options bundle. Any other value gives the ExtraCroppingQuirk entry
     * from the device quirk registry.
     */
    public MultiAdapter(int kind) {
        switch (kind) {
            case (8):
                this.target = new AtomicLong();
                break;
            case (10):
                byte[] lowerAlphabet =
                        {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                this.target = lowerAlphabet;
                byte[] decodabet = new byte[128];
                for (int i = 0; i < decodabet.length; i++) {
                    decodabet[i] = -1;
                }
                for (int i = 0; i < ((byte[]) target).length; i++) {
                    decodabet[((byte[]) target)[i]] = (byte) i;
                }
                decodabet['A'] = decodabet['a'];
                decodabet['B'] = decodabet['b'];
                decodabet['C'] = decodabet['c'];
                decodabet['D'] = decodabet['d'];
                decodabet['E'] = decodabet['e'];
                decodabet['F'] = decodabet['f'];
                break;
            case (17):

                // The new bundle is stored as the field target. The local named target declared
                // below is an option key that shadows the field only within this case.
                EditableOptionsBundle builder = (EditableOptionsBundle) (target = EditableOptionsBundle.create());
                // Ensure the target is always set.
                OptionKey target = TargetOptions.TARGET_CLASS;

                Class<?> value = null;

                // Is the Target already set?
                try {
                    value = (Class<?>) builder.retrieveOption(target);
                } catch (IllegalArgumentException e) {
                    // Ignore.
                }
                // A target class already set to anything other than CameraUseCase is rejected. An
                // unset class, or a lookup that throws IllegalArgumentException, counts as absent
                // and is overwritten.
                if (value != null && !value.equals(CameraUseCase.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for " + this + ": " + value);
                }

                builder.insertOption(target, CameraUseCase.class);
                OptionKey id = TargetOptions.TARGET_NAME;
                Object name = null;
                // Ensure the target name is always set.
                try {
                    name = builder.retrieveOption(id);
                } catch (IllegalArgumentException e) {
                    // Ignore.
                }
                // A missing name defaults to the canonical class name plus a random UUID, so each
                // bundle gets a distinct name. A name that is already set is kept.
                if (name == null) {
                    name = CameraUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                    builder.insertOption(id, name);
                }
                break;
            default:
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.registry.get(ExtraCroppingQuirk.class);
                this.target = quirk;
                break;

        }
    }
    /**
     * Builds the target as a chain of wrapped providers. Module factories with indexes 1 and 0
     * come first; an indexed factory sits over the first, a composite joins the indexed and second
     * sources, and a singleton factory over the composite becomes the target. Each source is
     * wrapped before the next one is built from it, so this order follows the dependencies.
     */
    public MultiAdapter(ModuleConfig module) {
        ModuleProvider moduleProvider = new ModuleProvider(module, 15);
        Provider<Object> firstSource = CachedSources.wrap(new ModuleFactory(moduleProvider, 1));
        Provider<Object> indexedSource = CachedSources.wrap(new IndexedFactory(18, moduleProvider, firstSource));
        Provider<Object> secondSource = CachedSources.wrap(new ModuleFactory(moduleProvider, 0));
        Provider<Object> compositeSource = CachedSources.wrap(new CompositeFactory(indexedSource, secondSource, moduleProvider, 3));
        this.target = CachedSources.wrap(new SingletonFactory(compositeSource));

    }

    /**
     * Leaves target null. Only the static helper works until target is assigned through the public
     * field.
     */
    public MultiAdapter() {
    }

    /**
     * Passes the flag to the tree list's controller, keyed by that view's own item key.
     */
    public void setEnabled(boolean enabled) {
        TreeListView treeListView = (TreeListView) target;
        treeListView.controller.setItemEnabled(treeListView.itemKey, enabled);
    }

    /**
     * Builds a copy of the continue URL held as target. When the task succeeds, the fragment is
     * set to fac= plus the result token, so token abc gives #fac=abc and any earlier fragment is
     * replaced. When it fails, the URL is built without changes.
     */
    @Override
    public Object then(Task task) {
        Uri continueUrl = (Uri) target;
        Logger logger = RecaptchaActivity.l0;
        Uri.Builder buildUpon = continueUrl.buildUpon();
        if (task.isSuccessful()) {
            TokenResult result = (TokenResult) task.getResult();
            FirebaseException error = result.error;
            if (error != null) {
                String.valueOf(error);
            }
            buildUpon.fragment("fac=" + result.token);
        } else {
            task.getException().getMessage();
        }
        return buildUpon.build();
    }


    /**
     * Picks a stream by messageType: 1 debug, 2 error, 4 info, 5 warning, and any other value,
     * including 3, verbose. For errors and warnings, show picks the shown stream; otherwise
     * forceDialog picks the forced stream over the plain one.
     */
    @Override
    public void zza(int messageType, String messageString, List data, boolean show, boolean forceDialog) {

        MeasurementComponent owner = (MeasurementComponent) target;

        MeasurementLog locMessages;
        LogStream messageDest;
        switch (messageType - 1) {
            case 0:
                locMessages = ((s6.r1_2) owner.b).U;
                s6.r1_2.f(locMessages);
                messageDest = locMessages.debug;
                break;
            case 1:
                locMessages = ((s6.r1_2) owner.b).U;
                s6.r1_2.f(locMessages);
                if (show) {
                    messageDest = locMessages.errorShown;
                } else if (!forceDialog) {
                    messageDest = locMessages.errorPlain;
                } else {
                    messageDest = locMessages.errorForced;
                }
                break;
            case 3:
                locMessages = ((s6.r1_2) owner.b).U;
                s6.r1_2.f(locMessages);
                messageDest = locMessages.info;
                break;
            case 4:
                locMessages = ((s6.r1_2) owner.b).U;
                s6.r1_2.f(locMessages);
                if (show) {
                    messageDest = locMessages.warnShown;
                } else if (!forceDialog) {
                    messageDest = locMessages.warnPlain;
                } else {
                    messageDest = locMessages.warnForced;
                }
                break;
            default:
                locMessages = ((s6.r1_2) owner.b).U;
                s6.r1_2.f(locMessages);
                messageDest = locMessages.verbose;
                break;
        }

        // Up to three arguments are written with the message. With no arguments or more than
        // three, only the message text is written, so four arguments are all dropped. writeOne
        // takes the argument before the message.
        switch (data.size()) {
            case 1:
                messageDest.writeOne(data.get(0), messageString);
                break;
            case 2:
                messageDest.writeTwo(messageString, data.get(0), data.get(1));
                break;
            case 3:
                messageDest.writeThree(messageString, data.get(0), data.get(1), data.get(2));
                break;
            default:
                messageDest.write(messageString);
                break;
        }
    }

    /**
     * Runs a change animation through the target's ItemAnimatorImpl. The holder is made
     * non-recyclable first. A changed left or top starts a move; otherwise the holder is reset,
     * hidden at alpha 0 and queued as a pending addition. postLayoutInfo must be non-null whenever
     * preLayoutInfo is.
     */
    public void animateChange(ItemHolder oldHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        RecyclerView recyclerView = (RecyclerView)target;
        // Calling getClass fails fast with NullPointerException if the target is null.
        recyclerView.getClass();
        oldHolder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl)recyclerView.getItemAnimator();
        boolean started = true;
        if (preLayoutInfo != null) {
            animator.getClass();
            int oldLeft = preLayoutInfo.left;
            int newLeft = postLayoutInfo.left;
            if (oldLeft != newLeft || preLayoutInfo.top != postLayoutInfo.top) {
                started = animator.animateMove(oldHolder, oldLeft, preLayoutInfo.top, newLeft, postLayoutInfo.top);
            } else {
                animator.resetAnimation(oldHolder);
                oldHolder.itemView.setAlpha(0.0f);
                animator.pendingAdditions.add(oldHolder);
            }
        } else {
            animator.resetAnimation(oldHolder);
            oldHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(oldHolder);
        }

        // Pending animations run unless animateMove reported false. A queued addition leaves
        // started true.
        if (started) {
            recyclerView.getItemAnimator().runPendingAnimations();
        }
    }

    /**
     * Removed holders, and holders whose position is unchanged, are reset and queued as pending
     * removals. Otherwise a move from the old position is started. Without post-layout info, the
     * view's current left and top serve as the new position. preInfo must be non-null.
     */
    public void animateMove(ItemHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView)target;
        // The recycler's unscrapView and addAnimatingView steps are not public in RecyclerView.
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl)recyclerView.getItemAnimator();
        animator.getClass();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View view = holder.itemView;
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        boolean started = true;
        if (holder.isRemoved() || (oldLeft == left && oldTop == top)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
        } else {
            // The view is laid out at its new position and keeps its size: a 100 by 40 view moved
            // to (10, 20) spans (10, 20) to (110, 60).
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            started = animator.animateMove(holder, oldLeft, oldTop, left, top);
        }

        if (started) {
            recyclerView.getItemAnimator().runPendingAnimations();
        }
    }

    /**
     * Runs the Runnable target. The success value is ignored.
     */
    @Override
    public void onSuccess(Object v) {
        ((Runnable)this.target).run();
    }

}
