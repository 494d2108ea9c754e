// Stands in for iText's io.source PdfTokenizer: the token state the CMap parser reads (type, bytes,
// hex flag), whitespace/delimiter tables, error reporting and string decoding.
package app.pdf.io;

import app.error.FormattedException;

public class PdfLexer {
    public static final boolean[] delimiters = new boolean[257];

    static {
        for (char c : "\u0000\t\n\f\r ()<>[]{}/%".toCharArray()) {
            delimiters[c + 1] = true;
        }
        delimiters[0] = true;
    }

    public final PushbackSource source;
    public final ByteAccumulator buffer = new ByteAccumulator();
    public int tokenType;
    public boolean hexString;

    public PdfLexer(PushbackSource source) {
        this.source = source;
    }

    public static boolean isWhitespace(int ch) {
        return ch == 0 || ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == 32;
    }

    public void throwError(String message) {
        FormattedException e = new FormattedException("Error at file pointer {0}.", new FormattedException(message));
        e.setArgs(-1);
        throw e;
    }

    public String getStringValue() {
        return new String(buffer.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public static byte[] decodeString(boolean hex, byte[] content) {
        ByteAccumulator out = new ByteAccumulator();
        if (hex) {
            for (int i = 0; i + 1 < content.length; i += 2) {
                out.append((byte) ((ByteAccumulator.hexValue(content[i]) << 4) + ByteAccumulator.hexValue(content[i + 1])));
            }
            if (content.length % 2 == 1) {
                out.append((byte) (ByteAccumulator.hexValue(content[content.length - 1]) << 4));
            }
            return out.toByteArray();
        }
        for (int i = 0; i < content.length; i++) {
            int ch = content[i];
            if (ch == '\\' && i + 1 < content.length) {
                ch = content[++i];
                switch (ch) {
                    case 'n': ch = '\n'; break;
                    case 'r': ch = '\r'; break;
                    case 't': ch = '\t'; break;
                    case 'b': ch = '\b'; break;
                    case 'f': ch = '\f'; break;
                    case '\r':
                    case '\n':
                        continue;
                    default:
                        if (ch >= '0' && ch <= '7') {
                            int octal = ch - '0';
                            for (int k = 0; k < 2 && i + 1 < content.length && content[i + 1] >= '0' && content[i + 1] <= '7'; k++) {
                                octal = octal * 8 + content[++i] - '0';
                            }
                            ch = octal;
                        }
                }
            }
            out.append((byte) ch);
        }
        return out.toByteArray();
    }
}
