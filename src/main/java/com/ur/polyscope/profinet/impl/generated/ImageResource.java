/*
 * Serves the Profinet UI icons through static accessors, each loading a named image through a
 * private cache that holds one Icon per file name. The static block preloads every icon when the
 * class is first used, so later accessor calls return cached objects. Loading tries the classpath
 * first and falls back to a file path, logging each failure. asResource relies on the wrapper's
 * description holding the full resource path.
 */
package com.ur.polyscope.profinet.impl.generated;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageResource {
	private static boolean isG5 = true;
	static {
		if (isG5) {
			tryGetImage("red_led_24.png"); 
			tryGetImage("gray_led_24.png"); 
			tryGetImage("warning_24.png"); 
			tryGetImage("green_led_animated.gif"); 
			tryGetImage("information_icon_24.png"); 
			tryGetImage("info_icon.png"); 
			tryGetImage("green_led_24.png"); 
			tryGetImage("yellow_led_24.png"); 
		}
	}

	private ImageResource() {
	}

	private static Icon tryGetImage(String fileName) {
		if (isG5) {
			//This is for G5
			return ImageLoader.getIconImage("/images/icons/", fileName);
		}

		//This is for G3
		return ImageLoader.getIconImage("<g3ImagesDir>", fileName);
	}

	@Key("red_led_24.png")
	public static Icon redLed24() {
		return tryGetImage("red_led_24.png");
	}

	@Key("gray_led_24.png")
	public static Icon grayLed24() {
		return tryGetImage("gray_led_24.png");
	}

	@Key("warning_24.png")
	public static Icon warning24() {
		return tryGetImage("warning_24.png");
	}

	@Key("green_led_animated.gif")
	public static Icon greenLedAnimated() {
		return tryGetImage("green_led_animated.gif");
	}

	@Key("information_icon_24.png")
	public static Icon informationIcon24() {
		return tryGetImage("information_icon_24.png");
	}

	@Key("info_icon.png")
	public static Icon infoIcon() {
		return tryGetImage("info_icon.png");
	}

	@Key("green_led_24.png")
	public static Icon greenLed24() {
		return tryGetImage("green_led_24.png");
	}

	@Key("yellow_led_24.png")
	public static Icon yellowLed24() {
		return tryGetImage("yellow_led_24.png");
	}

	/**
	 * Expects an icon from this class: the cast needs an ImageIcon, and its description is a full
	 * path such as /images/icons/warning_24.png, which getResource resolves from the classpath
	 * root.
	 */
	public static URL asResource(final Icon iconFromImageResource) {
		return ImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
	}

	private static final class ImageLoader {
		private static final HashMap<String, Icon> cachedIconResources = new HashMap<>();

		static Icon getIconImage(final String path, final String resource) {
			// The cache is keyed by file name only, not by path, so the first directory used for a
			// name applies to every later call for it.
			if (!cachedIconResources.containsKey(resource)) {
				final String resourcePath = path + resource;
				cachedIconResources.put(resource, new ImageIconWrapper(resourcePath, ImageLoader.tryToLoadImage(resourcePath)));
			}
			return cachedIconResources.get(resource);
		}

		/**
		 * Reads the path first as a classpath resource and, on IOException, as a file path
		 * relative to the working directory, returning null when both fail.
		 */
		private static BufferedImage tryToLoadImage(final String resource) {
			try {
				return ImageIO.read(ImageLoader.class.getResource(resource));
			} catch (final IOException bundleException) {
				Log.warning("Failed to load image as bundle resource", bundleException);
				try {
					return ImageIO.read(new File(resource));
				} catch (final IOException fileException) {
					Log.warning("Failed to load image as file '" + resource + "'.", fileException);
					return null;
				}
			}
		}

		@SuppressWarnings("serial")

		private static class ImageIconWrapper extends ImageIcon {
			private final String name;
			private final String fullName;

			ImageIconWrapper(final String fullPathToResource, final BufferedImage image) {
				super(image);
				// Keeps only the text after the last slash for toString, e.g.
				// /images/icons/info_icon.png gives info_icon.png; with no slash, lastIndexOf is
				// -1 and the whole path is kept.
				name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
				fullName = fullPathToResource;
			}

			/**
			 * Returns the full path rather than a human description, so asResource can turn the
			 * icon back into a URL.
			 */
			@Override
			public String getDescription() {
				return fullName;
			}

			@Override
			public String toString() {
				return "ImageIcon '" + name + "'";
			}

		}
	}

}
