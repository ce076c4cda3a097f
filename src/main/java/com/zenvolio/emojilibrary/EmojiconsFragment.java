package com.zenvolio.emojilibrary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvolio.emojilibrary.emoji.EmojiconHandler;
import com.zenvolio.emojilibrary.emoji.Emojicon;

import java.util.List;

/**
 * The emoji panel: a pager of emoji grids (recent, people, nature, objects, places, symbols) with a
 * tab button for each page and a backspace key. A picked emoji goes to the parent fragment or the
 * activity when it implements OnEmojiconClickedListener (and is remembered as recent); the
 * backspace key goes to OnEmojiconBackspaceClickedListener. newInstance(true) leaves the emoji to
 * the system font instead of the panel's pictures.
 */
public class EmojiconsFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    private static final int[] TAB_IDS = {R$id.emojis_tab_0_recents, R$id.emojis_tab_1_people,
            R$id.emojis_tab_2_nature, R$id.emojis_tab_3_objects, R$id.emojis_tab_4_cars,
            R$id.emojis_tab_5_punctuation};

    private boolean useSystemDefault = false;
    private ViewPager pager;
    private View[] tabs = new View[TAB_IDS.length];

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the emoji at the cursor of editText, replacing the selection.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable text = editText.getText();
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * Deletes the character (or emoji) before the cursor, as the keyboard's delete key does.
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useSystemDefault = getArguments().getBoolean(USE_SYSTEM_DEFAULT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.fragment_emojicons, container, false);
        pager = (ViewPager) view.findViewById(R$id.emojis_pager);
        pager.setAdapter(new PanelAdapter());
        pager.addOnPageChangeListener(this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            tabs[i] = view.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        view.findViewById(R$id.emojis_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnEmojiconBackspaceClickedListener listener = find(OnEmojiconBackspaceClickedListener.class);
                if (listener != null) {
                    listener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        // Start on the recent emoji when there are any, else on the people page.
        int first = EmojiconRecents.load(getActivity()).isEmpty() ? 1 : 0;
        pager.setCurrentItem(first, false);
        onPageSelected(first);
        return view;
    }

    private <T> T find(Class<T> type) {
        if (type.isInstance(getParentFragment())) {
            return type.cast(getParentFragment());
        }
        if (type.isInstance(getActivity())) {
            return type.cast(getActivity());
        }
        return null;
    }

    void onEmojiconPicked(Emojicon emojicon) {
        EmojiconRecents.push(getActivity(), emojicon);
        OnEmojiconClickedListener listener = find(OnEmojiconClickedListener.class);
        if (listener != null) {
            listener.onEmojiconClicked(emojicon);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setSelected(i == position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private List<Emojicon> page(int position) {
        return position == 0 ? EmojiconRecents.load(getActivity()) : EmojiconHandler.getCategory(position - 1);
    }

    /**
     * One grid of emoji per page.
     */
    private class PanelAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return TAB_IDS.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView grid = (GridView) LayoutInflater.from(container.getContext())
                    .inflate(R$layout.fragment_grid, container, false).findViewById(R$id.gridView);
            if (grid.getParent() instanceof ViewGroup) {
                ((ViewGroup) grid.getParent()).removeView(grid);
            }
            final EmojiAdapter adapter = new EmojiAdapter(container.getContext(), page(position));
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onEmojiconPicked(adapter.getItem(position));
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shows each emoji in an EmojiconTextView (emojicon_item).
     */
    private class EmojiAdapter extends ArrayAdapter<Emojicon> {
        EmojiAdapter(Context context, List<Emojicon> data) {
            super(context, R$layout.emojicon_item, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R$layout.emojicon_item, parent, false);
            }
            TextView icon = (TextView) view.findViewById(R$id.emojicon_icon);
            if (icon instanceof EmojiconTextView) {
                ((EmojiconTextView) icon).setUseSystemDefault(useSystemDefault);
            }
            icon.setText(getItem(position).getEmoji());
            return view;
        }
    }
}
