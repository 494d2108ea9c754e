// Stands in for the library object (unidentified) that app.camera.TaggedDelegate kind 29 hands back as
// its shape result.
package render;

public interface RenderTarget {
}
