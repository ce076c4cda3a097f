/*
 * Callback that receives each compressed path paired by index with its source path.
 */
package com.zenvolio.app.util.bitmap;

public interface CompressCallback{
	void onCompressed(String[]compressedPaths,String[]paths);
}
