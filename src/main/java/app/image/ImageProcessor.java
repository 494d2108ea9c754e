/*
 * ImageProcessor implements many unrelated callback interfaces in one class, and its int kind
 * field picks the branch taken by toString, process and resolveValue. Most interface methods
 * ignore kind and either do nothing or return a fixed value, so every instance answers them the
 * same way. For kind 1, process turns a postview packet into a rotated Bitmap and closes the
 * images and reader it uses. For other kinds, process builds a Packet from a ProcessingInput,
 * reading Exif from the first plane and, on the rotated path, folding the rotation difference into
 * size, crop and matrix. resolveValue maps kinds 22 to 28 to specific static getters and sends
 * every other kind to one default getter.
 */
package app.image;

import pipeline.CaptureController;
import pipeline.OutputSettings;
import pipeline.ProcessingInput;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CaptureResult;
import android.media.ImageReader;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Size;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import capture.CaptureMetadata;
import capture.CaptureOptions;
import capture.CaptureState;
import cameraimpl.ResultTag;
import cameraimpl.OptionKey;
import capture.LensState;
import capture.TorchState;

import util.Exif;
import util.ExifDefaults;
import util.Transforms;

import androidx.core.util.Preconditions;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.q_2;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzpw;
import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.internal.measurement.zzrj;
import com.google.android.gms.internal.measurement.zzrm;

import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import media.MediaSourceInitializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.android.gms.dynamite.DynamiteModule;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

import flags.Flags;
import flags.ValueSupplier;

import camera.CameraImage;
import capture.CaptureException;
import camera.ClosableImageReader;
import camera.ConvertedImage;

import registry.ListenerRegistry;
import lens.LensListener;
import io.reactivex.functions.Consumer;
import androidx.exifinterface.media.ExifInterface;
import quirk.DeviceQuirks;
import info.CaptureResultInfo;
import processing.Packet;
import app.camera.LoaderViewModel;

public final class ImageProcessor implements CaptureMetadata, l_2, ListenerRegistry, ModelLoaderFactory, MediaSourceInitializer, DynamiteModule.VersionPolicy.IVersions, ViewModelProvider.Factory, Consumer, ValueSupplier, MenuPresenter.Callback {
	// Selects which behaviour the switch-based members use.
	public final int kind;

	/**
	 * kind is stored without a range check, and values that match no case take the default
	 * branches.
	 */
	public ImageProcessor(int kind) {
		this.kind = kind;
	}

	/**
	 * controller and owner are ignored; kind 8 matches no case here, so toString, process and
	 * resolveValue use their defaults.
	 */
	public ImageProcessor(CaptureController controller, FragmentManager owner) {
		kind = 8;
	}

	@Override
	public ViewModel create(Class cls) {
		// Returns a new LoaderViewModel whatever class is requested.
		return new LoaderViewModel();
	}

	@Override
	public void onCloseMenu(MenuBuilder menu, boolean closing) {
	}

	@Override
	public void setListener(LensListener listener) {
	}

	@Override
	public void accept(Object value) {
	}

	/**
	 * moveTo must come before lineTo, or the segment would start from the path's origin instead of
	 * the start point.
	 */
	public static Path createLinePath(float startX, float startY, float endX, float endY) {
		Path path = new Path();
			path.moveTo(startX, startY);
		path.lineTo(endX, endY);
		return path;
	}

	@Override
	public ResultTag getDefault() {
		return ResultTag.EMPTY;
	}

	@Override
	public CaptureState getState() {
		return CaptureState.UNKNOWN;
	}

	@Override
	public CaptureResult getCaptureResult() {
		// Callers get no underlying CaptureResult and must cope with null.
		return null;
	}

	@Override
	public TorchState getTorchState() {
		return TorchState.UNKNOWN;
	}

	@Override
	public LensState getLensState() {
		return LensState.UNKNOWN;
	}

	@Override
	public boolean onOpenSubMenu(MenuBuilder menu) {
		return false;
	}

	@Override
	public ModelLoader build(MultiModelLoaderFactory multiFactory) {
		// Loads URL models through the GlideUrl-to-InputStream loader that multiFactory supplies.
		return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
	}

	@Override
	public void teardown() {
	}

	@Override
	public int zzb(Context context, String name, boolean flag) {
		return DynamiteModule.zza(context, name, flag);
	}

	@Override
	public int zza(Context context, String name) {
		return DynamiteModule.getLocalVersion(context, name);
	}

	@Override
	public void setExtractorSource(MediaExtractor ext, Object source) throws IOException {
		// source must be a ParcelFileDescriptor or the cast throws ClassCastException; the
		// descriptor is not closed here, so the caller still owns it.
		ext.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
	}

	@Override
	public void setDataSource(MediaMetadataRetriever retriever, Object source) {
		retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
	}

	@Override
	public long getDuration() {
		return -1L;
	}

	@Override
	public String toString() {
		// Only kind 17 has a fixed name; every other kind falls back to Object.toString.
		switch (kind) {
			case 17: {
				return "EmptyConsumer";
			}
			default: {
				return super.toString();
			}
		}
	}

	/**
	 * input is cast to a different type per branch, so a mismatched input throws
	 * ClassCastException.
	 */
	public Object process(Object input) throws Exception {
		switch (kind) {
			case 1: {
				// Converts a YUV or JPEG postview image into a rotated bitmap.
				Packet processRequest = (Packet) input;
				// Declared outside the try so the finally block can close the reader on success
				// and on every exception.
				ClosableImageReader output = null;
				try {
					final int inputFormat = processRequest.format;
					Object data = processRequest.data;
					final int rotation = processRequest.rotationDegrees;
					Bitmap postview;
					if (inputFormat == 35) {
						CameraImage image = (CameraImage) data;
						int newWidth;
						int newHeight;
						// For example, a 640x480 image at rotation 90 gives a 480x640 reader,
						// while rotation 180 gives 180 % 180 == 0 and keeps 640x480; -90 also
						// counts as rotated.
						final boolean requiresRotation = rotation % 180 != 0;
						newWidth = requiresRotation ? image.getHeight() : image.getWidth();
						newHeight = requiresRotation ? image.getWidth() : image.getHeight();
						// The reader takes the rotated dimensions so the converted output fits,
						// and it holds at most two images.
						ImageReader rgbImageReader = ImageReader.newInstance(newWidth, newHeight, 1, 2);
						output = new ClosableImageReader(new q_2(rgbImageReader));
						// 640x480 needs 640*480*4 = 1,228,800 bytes; the unrotated dimensions give
						// the same product as the swapped ones.
						ByteBuffer jpegWrapperBuffer = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4);
						ConvertedImage rgbImage = ImageProcessingUtil.c(image, output, jpegWrapperBuffer, rotation);
						// The source is closed before the null check, so it is released even when
						// conversion fails.
						image.close();
						if (rgbImage == null) {
							// This CaptureException is not caught by the
							// UnsupportedOperationException handler below, but finally still
							// closes output.
							throw new CaptureException("Can't covert YUV to RGB", null);
						}
						final Bitmap bitmapYuv = com.bumptech.glide.c_2.j(rgbImage);
						rgbImage.close();
						postview = bitmapYuv;
					} else if (inputFormat == 256) {
						CameraImage image = (CameraImage) data;
						Bitmap bitmapJpeg = com.bumptech.glide.c_2.j(image);
						image.close();
						Matrix matrix = new Matrix();
						matrix.postRotate(rotation);
						// For rotation 0 the matrix is the identity; filtering is on for other
						// angles.
						Bitmap rotatedJpeg = Bitmap.createBitmap(bitmapJpeg, 0, 0, bitmapJpeg.getWidth(), bitmapJpeg.getHeight(), matrix, true);
						postview = rotatedJpeg;
					} else {
						// This IllegalArgumentException is not caught below and reaches the caller
						// unchanged.
						throw new IllegalArgumentException(
								"Invalid postview image format : " + processRequest.format);
					}
					return postview;
				} catch (UnsupportedOperationException unsupportedOperationException) {
					String formatName;
					// Only formats 35 and 256 reach conversion code, so any format other than 35
					// is labelled JPEG.
					formatName = processRequest.format == 35 ? "YUV" : "JPEG";
					throw new CaptureException("Can't convert " + formatName + " to bitmap", unsupportedOperationException);
				} finally {
					// output is non-null only on the 35 path.
					if (output != null) {
						output.close();
					}
				}
			}
			default: {
				// Builds a processing packet; JPEG input takes its rotation from EXIF.
				ProcessingInput processingInput = (ProcessingInput) input;
				final CameraImage image = processingInput.image;
				final OutputSettings rotationSettings = processingInput.settings;
				final Exif exifData;
				// When this format check passes, the whole first plane is copied so ExifInterface
				// can parse it.
				if (com.bumptech.glide.c_2.w(image.getFormat())) {
					try {
						ExifDefaults defaults = Exif.DEFAULTS;
						ByteBuffer buffer = image.getPlanes()[0].getBuffer();
						((Buffer) buffer).rewind();
						// The rewind just above makes the copy start at byte 0, and the copy runs
						// up to the buffer's capacity.
						byte[] bytes = new byte[buffer.capacity()];
						buffer.get(bytes);
						ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
						// get moved the buffer's position to the end, so the rewind after parsing
						// lets later readers of the plane start from byte 0.
						exifData = new Exif(new ExifInterface(stream));
						((Buffer) image.getPlanes()[0].getBuffer()).rewind();
					} catch (IOException e) {
						throw new CaptureException("Failed to extract EXIF data.", e);
					}
				} else {
					exifData = null;
				}
				// With the quirk present, nothing is adjusted and control falls to the
				// pass-through packet below, even for formats that pass the check.
				if (DeviceQuirks.QUIRKS.get(ImageCaptureRotationOptionQuirk.class) != null) {
					OptionKey rotationOption = CaptureOptions.ROTATION_OPTION;
				} else if (com.bumptech.glide.c_2.w(image.getFormat())) {
					// The same format check set exifData above, so it is non-null here; otherwise
					// checkNotNull throws NullPointerException with this message.
					Preconditions.checkNotNull(exifData, "JPEG image must have exif.");
					Size resolution = new Size(image.getWidth(), image.getHeight());
					// Settings 90 with Exif 90 gives 0 and no swap; settings 90 with Exif 0 gives
					// 90, so 640x480 becomes 480x640.
					int captorToInputRotation = rotationSettings.rotationDegrees - exifData.getRotation();
					Size rotatedResolution = resolution;
					if (Transforms.swapsDimensions(Transforms.normalize(captorToInputRotation))) {
						rotatedResolution = new Size(resolution.getHeight(), resolution.getWidth());
					}
					Matrix cropMatrix = Transforms.createMatrix(new RectF(0.0f, 0.0f, resolution.getWidth(), resolution.getHeight()), new RectF(0.0f, 0.0f, rotatedResolution.getWidth(), rotatedResolution.getHeight()), captorToInputRotation, false);
					Rect cropRect = rotationSettings.cropRect;
					RectF mappedCrop = new RectF(cropRect);
					// RectF.sort is needed because rotation can leave left > right or top >
					// bottom; round then snaps the crop to integer edges.
					cropMatrix.mapRect(mappedCrop);
					mappedCrop.sort();
					Rect rotatedCrop = new Rect();
					mappedCrop.round(rotatedCrop);
					// The packet carries the Exif rotation; the difference from the requested
					// rotation is already folded into resolution, crop and matrix.
					int exifRotation = exifData.getRotation();
					Matrix transform = rotationSettings.transform;
					Matrix matrix2 = new Matrix(transform);
					// postConcat applies cropMatrix after the settings' transform.
					matrix2.postConcat(cropMatrix);
					// Without a CaptureResultInfo, a new kind-4 ImageProcessor is used, whose
					// CaptureMetadata methods report UNKNOWN states, an EMPTY tag and a null
					// CaptureResult.
					CaptureMetadata captureResult = image.getImageInfo() instanceof CaptureResultInfo ? ((CaptureResultInfo) image.getImageInfo()).captureResult : new ImageProcessor(4);
					image.getFormat();
					return new Packet(image, exifData, image.getFormat(), rotatedResolution, rotatedCrop, exifRotation, matrix2, captureResult);
				}
				// Pass-through path: the settings' crop, rotation and transform are used
				// unchanged, along with the image's own size.
				Rect cropRect = rotationSettings.cropRect;
				int rotationDegrees = rotationSettings.rotationDegrees;
				Matrix transform = rotationSettings.transform;
				CaptureMetadata captureResult = image.getImageInfo() instanceof CaptureResultInfo ? ((CaptureResultInfo) image.getImageInfo()).captureResult : new ImageProcessor(4);
				Size size = new Size(image.getWidth(), image.getHeight());
				if (com.bumptech.glide.c_2.w(image.getFormat())) {
					Preconditions.checkNotNull(exifData, "JPEG image must have Exif.");
				}
				return new Packet(image, exifData, image.getFormat(), size, cropRect, rotationDegrees, transform, captureResult);
			}
		}
	}

	@Override
	public int getType() {
		// Returns 1 for every kind.
		return 1;
	}

	@Override
	public Object resolveValue() {
		// The (int) casts on 22, 23 and 27 make those results box as Integer; kinds outside 22 to
		// 28, such as 0, 8 and 11, use zzpw.zzb.
		switch (kind) {
			case 22: {
				List entries = Flags.ENTRIES;
				return (int) zzpb.zzab();
			}
			case 23: {
				List entries = Flags.ENTRIES;
				return (int) zzpe.zza();
			}
			case 24: {
				List entries = Flags.ENTRIES;
				return zzrj.zzh();
			}
			case 25: {
				List entries = Flags.ENTRIES;
				return zzrj.zzg();
			}
			case 26: {
				return zzqi.zzb();
			}
			case 27: {
				List entries = Flags.ENTRIES;
				return (int) zzpb.zzX();
			}
			case 28: {
				List entries = Flags.ENTRIES;
				return zzrm.zzb();
			}
			default: {
				return zzpw.zzb();
			}
		}
	}
}
