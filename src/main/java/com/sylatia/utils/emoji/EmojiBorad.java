/*
 * Builds a seven-column grid of keys from the EMOJIS code points, followed by one delete key. A
 * tapped position goes to the registered OnEmojiItemClickListener as the key at that position. The
 * keys list is filled once in the constructor and is shared by the adapter, which draws each
 * position, and by the click handler, which looks positions up in it, so both see the same order.
 */
package com.sylatia.utils.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A board of emoji characters, seven to a row, ending with a delete key.
 */
public class EmojiBorad extends GridView {

    /**
     * Each value is one Unicode code point. Values above 0xFFFF become a surrogate pair of two
     * chars, which sets isDouble on their EmojiBean; the rest become one char.
     */
    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F622, 0x1F62D, 0x1F620, 0x1F631, 0x1F44D, 0x1F44F,
            0x1F64F, 0x1F4AA, 0x1F697, 0x2764, 0x263A, 0x2600, 0x2B50
    };

    private final List<EmojiBean> keys = new ArrayList<>();
    private OnEmojiItemClickListener listener;

    public EmojiBorad(Context context) {
        this(context, null);
    }

    public EmojiBorad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 27 code points plus the delete key give 28 keys, which fill exactly four rows of
        // seven.
        for (int codePoint : EMOJIS) {
            keys.add(new EmojiBean(new String(Character.toChars(codePoint))));
        }
        // Added last so the delete key takes the final cell; grid positions match list indexes
        // because the adapter serves this same list in order.
        keys.add(new EmojiBean(EmojiBean.DELETE));
        setNumColumns(7);
        setAdapter(new KeyAdapter());
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(keys.get(position));
                }
            }
        });
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmojiItemClickListener {
        void onItemClick(EmojiBean emojiBean);
    }

    private class KeyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public EmojiBean getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Converts 44 density-independent pixels to device pixels, e.g. 132 on a screen of
            // density 3.
            int size = (int) (44 * getResources().getDisplayMetrics().density);
            EmojiBean key = keys.get(position);
            if (EmojiBean.DELETE.equals(key.getEmoji())) {
                ImageView delete = new ImageView(getContext());
                // The id comes from ResFinder, which gives 0 until initContext has been called.
                delete.setImageResource(ResFinder.getResourceId("mipmap", "icon_emoji_delete"));
                delete.setLayoutParams(new LayoutParams(size, size));
                delete.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return delete;
            }
            TextView emoji = new TextView(getContext());
            emoji.setText(key.getEmoji());
            emoji.setGravity(Gravity.CENTER);
            emoji.setTextSize(24);
            emoji.setLayoutParams(new LayoutParams(size, size));
            return emoji;
        }
    }
}
