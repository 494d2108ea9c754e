// Stands in for iText's layout LayoutTaggingHelper (none here: the statement is untagged).
package listener;

public class LayoutTaggingHelper {
}
