package io.elvizo.core.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.elvizo.core.api.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.UUID;

/**
 * From Lollipop on, image URLs are served from a file in the cache dir named after the whole URL.
 * The file is downloaded and re-encoded as PNG once. Returning null lets the WebView load the
 * request itself.
 */
public class ImageInterceptClient extends WebViewClient {
	private String[] imageExtensions = new String[]{"jpg", "jpeg", "png", "gif", "JPG", "JPEG", "PNG", "GIF"};
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			String url;
			Uri uri = request.getUrl();
			if (uri != null && uri.getPath() != null) {

				URI uriPath = null;
				try {
					uriPath = new URI(uri.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (uriPath != null && uriPath.isAbsolute()) {
					url = uri.toString();
				} else {
					// A relative path is resolved against the blog's site URL.
					url = AppCache.appInfo.wpBlog.siteurl + uri.getPath();
				}
			} else {
				return null;
			}
			try {
				Context context = App.theme.getContext();
				if (isImageUrl(url)) {
					// Download the image into the cache directory once, then serve it from there
					String name = UUID.nameUUIDFromBytes(url.getBytes("UTF-8")).toString();
					if (!(new File(context.getCacheDir().getAbsolutePath() + "/" + name)).exists()) {
						Bitmap bitmap;
						try (InputStream inputStream = new URL(url).openStream()) {
							bitmap = BitmapFactory.decodeStream(inputStream);
						}
						// Not an image: nothing is cached, and the WebView loads it itself.
						if (bitmap == null) return null;
						try (FileOutputStream outputStream = new FileOutputStream(new File(
								context.getCacheDir().getAbsolutePath() + "/" + name))) {
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
						}
					}

					FileInputStream fileInputStream = new FileInputStream(new File(
							context.getCacheDir().getAbsolutePath() + "/" + name));
					return new WebResourceResponse("image/png", "utf-8", fileInputStream);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} else {
			return null;
		}
	}

	private boolean isImageUrl(String url) {
		for (String extension : this.imageExtensions) {
			// Case-sensitive match: only the lower- and upper-case forms listed are accepted, so
			// ".Jpg" is not.
			if (url.endsWith(extension)) return true;
		}
		return false;
	}
}
