// Stands in for iText's layout DefaultSplitCharacters.
package layout;

public class SplitCharacters {
}
