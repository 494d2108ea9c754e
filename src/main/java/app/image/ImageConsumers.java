/*
 * Shared ImageProcessor instances built with kind values 0 and 11.
 */
package app.image;

public final class ImageConsumers {
	public static final ImageProcessor EMPTY = new ImageProcessor(0);
	public static final ImageProcessor FALLBACK = new ImageProcessor(11);
}
