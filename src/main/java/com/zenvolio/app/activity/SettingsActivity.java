/*
 * Settings screen that stores notification switches and a chat text size through PreferenceUtil,
 * and offers cache and chat-record clearing behind confirmation dialogs. onCreate reads each
 * stored boolean to set its switch icon and the visibility of the sub-panels. onClick then flips
 * the same key, writes it back and swaps the icon, so the icon and the stored value stay in step.
 * The textSize field caches the stored size code (1 to 3) so the size dialog can mark the current
 * choice. The clear* methods delete plain files one level deep in a directory, or hand off to
 * Glide for its disk cache.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.io.File;

public class SettingsActivity extends NavigationBarActivity {

    /**
     * Rows for the voice, vibration and night options; they are hidden or shown together with the
     * master notification switch.
     */
    private View voicePanel;
    private View shockPanel;
    private View nightPanel;

    /**
     * Switch icons, each showing either the open or the closed drawable for one stored boolean.
     */
    private ImageView voiceSwitchIv;
    private ImageView shockSwitchIv;
    private ImageView nightSwitchIv;
    private ImageView notifyTipIv;

    /**
     * Label showing the chosen size, filled once in onCreate from the stored size code.
     */
    TextView textSizeTv;
    /**
     * Size code: 1 is small, 2 is medium, 3 is large. Any other stored value leaves the label
     * empty and no dialog row checked.
     */
    int textSize;

    public SettingsActivity() {
        // Default of 1 applies only until onCreate overwrites it with the stored "textsize" value,
        // which also defaults to 1.
        textSize = 1;
    }

    /**
     * Only sets the checked drawable; callers reset all three icons to unchecked first, so one row
     * ends up marked.
     */
    final void markSelected(ImageView imageView) {
        imageView.setImageResource(R.drawable.multi_choice_click);
    }

    /**
     * Deletes only regular files directly inside StoragePaths.voicePath. Subdirectories and their
     * contents are left alone, and failed deletes are ignored without any report.
     */
    public void clearPhotoCache() {
        File voiceDir = new File(StoragePaths.voicePath);
        if (voiceDir.isDirectory()) {
            File files[] = voiceDir.listFiles();
            // listFiles returns null on an I/O error, so that case deletes nothing instead of
            // throwing.
            if (files != null) {
                File children[];
                int i = 0;
                for (children = files; i < children.length; ++i)
                {
                    File child = children[i];
                    if (child.isFile())
                    {
                        child.delete();
                    }
                }
            }
        }
    }

    /**
     * Same one-level, files-only deletion as above, applied to StoragePaths.videoPath.
     */
    public void clearVideoCache() {
        File voiceDir = new File(StoragePaths.videoPath);
        if (voiceDir.isDirectory()) {
            File files[] = voiceDir.listFiles();
            if (files != null) {
                File children[];
                int i = 0;
                for (children = files; i < children.length; ++i)
                {
                    File child = children[i];
                    if (child.isFile())
                    {
                        child.delete();
                    }
                }
            }
        }
    }

    /**
     * Clears files in the "picasso-cache" folder under the app cache directory, one level deep.
     */
    public void clearPicassoCache()
    {
        File cacheDir = new File(getCacheDir() + "/picasso-cache/");
        if (cacheDir.isDirectory()) {
            File files[] = cacheDir.listFiles();
            if (files != null) {
                File children[];
                int i = 0;
                for (children = files; i < children.length; ++i)
                {
                    File child = children[i];
                    if (child.isFile())
                    {
                        child.delete();
                    }
                }
            }
        }
    }

    public void clearGlideCache()
    {
        // Glide's clearDiskCache blocks and must be called off the main thread, so this method
        // needs a background caller.
        Glide.get((Context) this).clearDiskCache();
    }

    /**
     * Same one-level, files-only deletion, applied to StoragePaths.imagePath.
     */
    public void clearAudioCache() {
        File imageDir = new File(StoragePaths.imagePath);
        if (imageDir.isDirectory()) {
            File files[] = imageDir.listFiles();
            if (files != null) {
                File children[];
                int i = 0;
                for (children = files; i < children.length; ++i)
                {
                    File child = children[i];
                    if (child.isFile())
                    {
                        child.delete();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first. Ids not matched below reach the default branch
        // and get no further handling here.
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;

            case R.id.chat_textsize_v: {
                // A new dialog and layout are built on every tap, so no selection state carries
                // over between openings.
                final Dialog dialog = new Dialog(this, R.style.MyDialog);
                ViewGroup parent = (ViewGroup) mLayoutInflater.inflate(R.layout.layout_choose_textsize_dialog, null);
                final ImageView smallCheckIv = (ImageView) parent.findViewById(R.id.small_iv);
                final ImageView mediumCheckIv = (ImageView) parent.findViewById(R.id.mediu_iv);
                final ImageView largeCheckIv = (ImageView) parent.findViewById(R.id.large_iv);
                // Reset all three icons to unchecked, then mark the one matching textSize. For
                // example, textSize 2 ends with only the medium icon checked.
                smallCheckIv.setImageResource(R.drawable.multi_choice_n);
                mediumCheckIv.setImageResource(R.drawable.multi_choice_n);
                largeCheckIv.setImageResource(R.drawable.multi_choice_n);
                switch (textSize) {
                    default:
                        break;
                    case 1:
                        markSelected(smallCheckIv);
                        break;
                    case 2:
                        markSelected(mediumCheckIv);
                        break;
                    case 3:
                        markSelected(largeCheckIv);
                        break;
                }

                // Each row's listener gets this activity, all three check icons and the dialog, so
                // it can change the marks and close the dialog.
                parent.findViewById(R.id.small_v).setOnClickListener(new TextSizeSmallListener(this, smallCheckIv, mediumCheckIv, largeCheckIv, dialog));
                parent.findViewById(R.id.mediu_v).setOnClickListener(new TextSizeMediumListener(this, smallCheckIv, mediumCheckIv, largeCheckIv, dialog));
                parent.findViewById(R.id.large_v).setOnClickListener(new TextSizeLargeListener(this, smallCheckIv, mediumCheckIv, largeCheckIv, dialog));

                dialog.setContentView(parent);
                // Width is 80% of the screen width, cast down to whole pixels. For example, 1080
                // px wide gives 864 px, with height wrapping the content.
                dialog.getWindow().setLayout((int) (CommonUtils.getDisplayMetrics(this).widthPixels * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(true);
                // Dismiss handling is passed this activity, so whatever follows a size choice runs
                // when the dialog closes, including a tap outside it.
                dialog.setOnDismissListener(new SettingsDismissListener(this));
                dialog.show();
                break;
            }

            case R.id.clean_cache_tv: {
                TextButtonsDialog dialog = new TextButtonsDialog();
                // The dialog is shown before its title and buttons are added; every
                // TextButtonsDialog use in this screen follows that order.
                dialog.show(this);
                dialog.setTitleText("确认清除缓存的所有图片和视频？");
                dialog.addTextButton("取消", new DialogDismissClickListener(this, dialog));
                dialog.addTextButton("确定", new ClearCacheClickListener(this, dialog));
                break;
            }
            case R.id.clean_msg_tv: {
                TextButtonsDialog dialog = new TextButtonsDialog();
                dialog.show(this);
                dialog.setTitleText("确认清除聊天记录？");
                dialog.addTextButton("取消", new CancelDialogClickListener3(this, dialog));
                dialog.addTextButton("确定", new ClearDataClickListener(this, dialog));
                break;
            }
            // The row and its icon share one handler, so tapping either flips the same stored
            // value.
            case R.id.shock_notify_v:
            case R.id.recevie_msg_shock_iv: {
                // Read, flip, write: a stored true (also the default when the key is absent)
                // becomes false and shows the closed icon.
                if (PreferenceUtil.getBoolean("msg_nofity_shock", true)) {
                    shockSwitchIv.setImageResource(R.drawable.switch_close);
                    PreferenceUtil.putBoolean("msg_nofity_shock", false);
                } else {
                    shockSwitchIv.setImageResource(R.drawable.skin_switch_open);
                    PreferenceUtil.putBoolean("msg_nofity_shock", true);
                }
                break;
            }

            case R.id.voice_notify_v:
            case R.id.recevie_msg_voice_iv: {
                if (PreferenceUtil.getBoolean("msg_notify_voice", true)) {
                    voiceSwitchIv.setImageResource(R.drawable.switch_close);
                    PreferenceUtil.putBoolean("msg_notify_voice", false);
                } else {
                    voiceSwitchIv.setImageResource(R.drawable.skin_switch_open);
                    PreferenceUtil.putBoolean("msg_notify_voice", true);
                }
                break;
            }

            case R.id.night_notify_v:
            case R.id.night_mode_iv: {
                // Night mode also defaults to true when never stored, so a first tap turns it off.
                if (PreferenceUtil.getBoolean("night_mode", true)) {
                    nightSwitchIv.setImageResource(R.drawable.switch_close);
                    PreferenceUtil.putBoolean("night_mode", false);
                } else {
                    nightSwitchIv.setImageResource(R.drawable.skin_switch_open);
                    PreferenceUtil.putBoolean("night_mode", true);
                }
                break;
            }


            case R.id.recevie_msg_tip_iv:
            case R.id.notifyPanel: {
                // Master switch. Turning it off hides the divider and the three option rows but
                // keeps their stored values, so they reappear unchanged when turned back on.
                if (PreferenceUtil.getBoolean("msg_nofity", true)) {
                    notifyTipIv.setImageResource(R.drawable.switch_close);
                    PreferenceUtil.putBoolean("msg_nofity", false);
                    findViewById(R.id.notifyPanelDivider).setVisibility(View.GONE);
                    voicePanel.setVisibility(View.GONE);
                    shockPanel.setVisibility(View.GONE);
                    nightPanel.setVisibility(View.GONE);
                } else {
                    notifyTipIv.setImageResource(R.drawable.skin_switch_open);
                    PreferenceUtil.putBoolean("msg_nofity", true);
                    findViewById(R.id.notifyPanelDivider).setVisibility(View.VISIBLE);
                    voicePanel.setVisibility(View.VISIBLE);
                    shockPanel.setVisibility(View.VISIBLE);
                    nightPanel.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setNavigationTitle("通用");

        // Click listeners must be attached here for onClick to receive these ids at all.
        findViewById(R.id.clean_cache_tv).setOnClickListener(this);
        findViewById(R.id.clean_msg_tv).setOnClickListener(this);
        findViewById(R.id.notifyPanel).setOnClickListener(this);
        // These views are looked up before the visibility block below, which dereferences them.
        notifyTipIv = (ImageView) findViewById(R.id.recevie_msg_tip_iv);
        voicePanel = findViewById(R.id.voice_notify_v);
        shockPanel = findViewById(R.id.shock_notify_v);
        nightPanel = findViewById(R.id.night_notify_v);
        notifyTipIv.setOnClickListener(this);
        voicePanel.setOnClickListener(this);
        shockPanel.setOnClickListener(this);
        nightPanel.setOnClickListener(this);

        // Initial panel visibility mirrors the master notification key, defaulting to visible.
        if (PreferenceUtil.getBoolean("msg_nofity", true)) {
            notifyTipIv.setImageResource(R.drawable.skin_switch_open);
            voicePanel.setVisibility(View.VISIBLE);
            shockPanel.setVisibility(View.VISIBLE);
            nightPanel.setVisibility(View.VISIBLE);
        } else {
            notifyTipIv.setImageResource(R.drawable.switch_close);
            voicePanel.setVisibility(View.GONE);
            shockPanel.setVisibility(View.GONE);
            nightPanel.setVisibility(View.GONE);
        }

        // Each switch icon is both a click target and a display of its stored value, set from the
        // same key and default that onClick flips.
        voiceSwitchIv = (ImageView) findViewById(R.id.recevie_msg_voice_iv);
        voiceSwitchIv.setOnClickListener(this);
        if (PreferenceUtil.getBoolean("msg_notify_voice", true)) {
            voiceSwitchIv.setImageResource(R.drawable.skin_switch_open);
        } else {
            voiceSwitchIv.setImageResource(R.drawable.switch_close);
        }

        shockSwitchIv = (ImageView) findViewById(R.id.recevie_msg_shock_iv);
        shockSwitchIv.setOnClickListener(this);
        if (PreferenceUtil.getBoolean("msg_nofity_shock", true)) {
            shockSwitchIv.setImageResource(R.drawable.skin_switch_open);
        } else {
            shockSwitchIv.setImageResource(R.drawable.switch_close);
        }

        nightSwitchIv = (ImageView) findViewById(R.id.night_mode_iv);
        nightSwitchIv.setOnClickListener(this);
        if (PreferenceUtil.getBoolean("night_mode", true)) {
            nightSwitchIv.setImageResource(R.drawable.skin_switch_open);
        } else {
            nightSwitchIv.setImageResource(R.drawable.switch_close);
        }

        findViewById(R.id.clean_cache_tv).setOnClickListener(this);
        findViewById(R.id.clean_msg_tv).setOnClickListener(this);
        findViewById(R.id.chat_textsize_v).setOnClickListener(this);
        textSizeTv = (TextView) findViewById(R.id.textsize_tv);
        // Assigns the field and picks the label in one step. For example, a stored 3 sets textSize
        // to 3 and the label to the large text.
        switch (textSize = PreferenceUtil.getInt("textsize", 1)) {
            default:
                break;

            case 1:
                textSizeTv.setText("小");
                break;

            case 2:
                textSizeTv.setText("中");
                break;

            case 3:
                textSizeTv.setText("大");
                break;
        }
    }
}
