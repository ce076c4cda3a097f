/*
 * Installs the theme of each user role and picks which installed theme file is the current skin.
 * loadTheme walks the role list one index at a time. A role whose style is already unpacked is
 * skipped at once. A missing style is downloaded through ThemeDownloadCallback, and a role without
 * a style is passed to ThemeRetryRunnable; both resume the walk five seconds later. Once the index
 * passes the end, the skin is refreshed. The bundled themes in assets can be copied into the same
 * private "theme" directory, so hasCurrentTheme and getCurrentThemePath see them like downloaded
 * ones.
 */
package com.zenvolio.app.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.download.DownloadHelper;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ZipUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ThemeLoader {

	/**
	 * Returns the started download request, or null when no download was started at this step.
	 * Callers pass the result to cancelTaskOnDestroy.
	 */
	public static com.lidroid.xutils.http.HttpHandler loadTheme(final Handler handler,
			final BaseActivity activity, final List<UserRole> roles,
			final int index) {
		if (roles.size()>index) {
			// A role needs an interest with a non-empty Android style before anything can be
			// downloaded for it.
			if(roles.get(index).getInterest()!=null&&!TextUtils.isEmpty(roles.get(index).getInterest().getAndroidStyle())) {
				final String style = roles.get(index).getInterest().getAndroidStyle();
				// For style "blue", the zip comes from .../style/android/blue.zip. It is first
				// saved as themeChangePath + "blue.ziptemp" and then renamed to "blue.zip".
				String url = "https://themes.example/style/android/" + style + ".zip";
				final String zipPath = StoragePaths.themeChangePath + style + ".zip";
				final String themeDir = activity.getDir("theme", activity.MODE_PRIVATE).getAbsolutePath();
				// An unpacked directory for the style counts as installed, even if it holds no
				// theme.apk.
				if (!new File(themeDir + "/" + style).exists()) {
					File imagePath = new File(StoragePaths.themeChangePath);
					if (!imagePath.exists())
						imagePath.mkdirs();
					final String tempPath = zipPath + "temp";
					return DownloadHelper.download(url, tempPath,
							new ThemeDownloadCallback(tempPath, zipPath, zipPath, themeDir, index, handler, activity, roles));
				}else {
					// Recursion goes on at once to the next role with no delay, so a run of
					// installed roles is handled in a single call.
					activity.cancelTaskOnDestroy(loadTheme(handler, activity, roles, index + 1));
					return null;
				}
			}else{
				// This path returns null, and the next index is tried after five seconds.
				handler.postDelayed(new ThemeRetryRunnable(activity, handler, roles, index),5000);
			}
		}else if(AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId())!=null){
			// Every role's theme is in place: the current role's one becomes the skin (none while
			// the user is between accounts).
			AppApplication.refreshSkin(hasCurrentTheme());
		}
		// A null return here can mean the role list is finished or that a delayed step was posted.
		return null;
	}

	private static String getThemeApkPath(String style){
		return AppApplication.getAppContext()
							 .getDir("theme", Context.MODE_PRIVATE).getAbsolutePath() + "/"+ style + "/theme.apk";
	}

	/**
	 * Copies the asset fileName in 1 KB chunks into the file that ZipUtil.buildEntryFile gives for
	 * output under themePath. An IOException is only printed.
	 */
	private static void copyThemeFromAssets(String themePath,String fileName,String output){
		try{
			byte[] buffer = new byte[1024];
			InputStream myInput;
			OutputStream myOutput = null;
			myInput = AppApplication.getAppContext().getAssets().open(fileName);
			myOutput = new BufferedOutputStream(new FileOutputStream(ZipUtil.buildEntryFile(themePath, output)));
			int len;
			while ((len = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, len);
			}
			myInput.close();
			myOutput.flush();
			myOutput.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public static boolean hasCurrentTheme(){
		return new File(getCurrentThemePath()).exists();
	}

	/**
	 * The current role must be non-null, because its getInterest is called without a check;
	 * loadTheme checks this before calling hasCurrentTheme.
	 */
	public static String getCurrentThemePath(){
		String style;
		UserRole currentRole = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
		int operateType = currentRole.getInterest()==null?0:currentRole.getInterest().getOperateType();
		// For interest id 1000 or 881, "finger" is used only when the role's own theme.apk is
		// missing and the finger one exists.
		if((AppApplication.getCurrentInterestId()==1000||AppApplication.getCurrentInterestId()==881)&&!new File(getThemeApkPath(getCurrentAndroidStyle())).exists()&&new File(getThemeApkPathFor("finger")).exists()) {
			style = "finger";
		}else if((operateType==12||operateType==15)&&AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getInterestId()!= CommonUtils.getCompanyInterestId(AppApplication.getAppContext())&&!new File(getThemeApkPath(getCurrentAndroidStyle())).exists()){
			if(operateType==12&&new File(getThemeApkPathFor("outdoors")).exists()){
				return getThemeApkPathFor("outdoors");
			}else if(operateType==15&&new File(getThemeApkPathFor("shopping")).exists()){
				return getThemeApkPathFor("shopping");
			}else {
				style = getCurrentAndroidStyle();
			}
		}else {
			style = getCurrentAndroidStyle();
		}
		// If the role has no style, getCurrentAndroidStyle returns null, and concatenation turns
		// it into a "null" path segment.
		return getThemeApkPath(style);
	}

	private static String getThemeApkPathFor(String style){
		return AppApplication.getAppContext()
				.getDir("theme", Context.MODE_PRIVATE).getAbsolutePath() + "/"+ style + "/theme.apk";
	}

	public static void copyBundledThemes(){
		// The list starts empty, so if listing the assets fails, nothing is copied.
		String[] themes = new String[0];
		try {
			themes = AppApplication.getAppContext().getAssets().list("theme");
		} catch (IOException e) {
			e.printStackTrace();
		}
		String themePath = AppApplication.getAppContext()
		                                                 .getDir("theme", Context.MODE_PRIVATE).getAbsolutePath();
		if (themes.length>0){
			for(String theme:themes) {
				// Each asset folder name is a style, and its theme.apk is copied only when that
				// style's theme.apk is not already in the private directory.
				if(!new File(getThemeApkPathFor(theme)).exists())
					copyThemeFromAssets(themePath,"theme/" + theme + "/theme.apk",theme + "/theme.apk");
			}
		}
	}

	/**
	 * Returns null when there is no current role or it has no interest.
	 */
	private static String getCurrentAndroidStyle(){
		return AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId())==null||
				AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId())
				.getInterest()==null?null:
				AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId())
				.getInterest().getAndroidStyle();
	}

}
