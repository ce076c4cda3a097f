/*
 * Drives the article editor's RecyclerView. Each PublishItem is a title, words, image or video
 * block, or a type-4 footer row that holds the add-content controls. The item type doubles as the
 * view type: it picks the layout in newItemViewHolder and the branch taken in bindViewHolder. The
 * title, words, image and video add methods insert a block at a position, redraw the whole list
 * and ask the activity to refresh its submit state, while addFooter inserts a footer and notifies
 * only that position. Helpers count images and videos to cap the controls, collect image sources,
 * locate an image among images and return the items without footers.
 */
package com.zenvolio.app.notes;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.outdoors.WriteArticleActivity;
import com.zenvolio.app.bean.outdoors.ArticleContent;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class WriteArticleAdapter extends RecyclerView.Adapter {

    WriteArticleActivity activity;
    ArrayList<PublishItem> items;

    private LayoutInflater inflater;

    public WriteArticleAdapter(WriteArticleActivity activity, ArrayList<PublishItem> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns the index among images only of the image whose path or content equals text, or 0 when
     * none match.
     */
    int findPositionByText(String text) {
        int pos = 0;
        for (PublishItem item : items) {
            if (item.getType() != ArticleContent.TYPE_IMAGE) {  // only images are counted
                continue;
            }

            // An image is matched by its path, or by its content when the path is null; for
            // example, with items [title, image A, words, image B], text B gives 1.
            String itemText = item.getImagePath() == null ? item.getContent() : item.getImagePath();
            if (itemText.equals(text)) {
                return pos;
            }
            ++pos;
        }

        return 0;
    }

    /**
     * Collects image sources in item order, choosing path over content just as findPositionByText
     * does, so an index from that method points into this array.
     */
    final String[] getUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (PublishItem item : items) {
            if (item.getType() == ArticleContent.TYPE_IMAGE) {
                urls.add(item.getImagePath() == null ? item.getContent() : item.getImagePath());
            }
        }
        return urls.toArray(new String[urls.size()]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    /**
     * pos must lie between 0 and the list size, as ArrayList.add requires. A full redraw is used
     * because add icons and footer padding depend on neighbouring rows.
     */
    public void addTitle(int pos, String title) {
        PublishItem publishItem = new PublishItem();
        publishItem.setType(ArticleContent.TYPE_TITLE);
        publishItem.setTitle(title);

        items.add(pos, publishItem);

        notifyDataSetChanged();

        activity.refreshSubmitState();
    }

    /**
     * The path goes to imagePath and the location name to location, and isWaitPosition is stored
     * as the selected flag; bindViewHolder shows a selected item as a spinning location icon with
     * its location text hidden.
     */
    public void addImage(int pos, String content, String title, double latitude, double longitude, boolean isWaitPosition) {
        PublishItem publishItem = new PublishItem();
        publishItem.setType(ArticleContent.TYPE_IMAGE);
        publishItem.setImagePath(content);
        publishItem.setLocation(title);
        publishItem.setLatitude(latitude);
        publishItem.setLongitude(longitude);
        publishItem.setSelected(isWaitPosition);
        items.add(pos, publishItem);

        notifyDataSetChanged();

        activity.refreshSubmitState();
    }

    /**
     * A video keeps its thumbnail in imagePath, its file path in address and its duration in
     * count.
     */
    public void addVideo(int pos, String imagePath, String path, int duration) {
        PublishItem publishItem = new PublishItem();
        publishItem.setType(ArticleContent.TYPE_VIDEO);
        publishItem.setImagePath(imagePath);
        publishItem.setAddress(path);
        publishItem.setCount(duration);
        items.add(pos, publishItem);

        notifyDataSetChanged();

        activity.refreshSubmitState();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        PublishItem item = items.get(position);

        // On non-footer rows, the add icon becomes a close icon when a footer directly follows,
        // and it is hidden on the second-to-last row, for example position 3 of 5 items.
        if (getItemViewType(position) != 4) {  // is not controller
            if (hasFooterAfter(position)) {
                holder.addIcon.setImageResource(R.drawable.item_write_article_close);
            } else {
                holder.addIcon.setImageResource(R.drawable.item_write_article_add);
            }

            if (position == items.size() - 2) {
                holder.addIcon.setVisibility(View.GONE);
            } else {
                holder.addIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // A footer row gets no padding when it is the last row and 8 dp above and below
            // otherwise.
            if (position == items.size() - 1) {
                holder.itemView.setPadding(0, 0, 0, 0);
            } else {
                int top = ScreenUtils.dpToPx(8);
                holder.itemView.setPadding(0, top, 0, top);
            }

            // Controls are re-enabled explicitly because holders are recycled; for example, 99
            // images leaves add-image enabled, 100 disables it, and 2 videos disable add-video.
            if (countImages() >= 100) {
                holder.addImageText.setEnabled(false);
            } else {
                holder.addImageText.setEnabled(true);
            }

            if (countVideos() >= 2) {
                holder.addVideoText.setEnabled(false);
            } else {
                holder.addVideoText.setEnabled(true);
            }

        }

        // Title and words rows both take their text from the title field, which addWords also
        // fills, and they hide the location icon.
        if (getItemViewType(position) == ArticleContent.TYPE_TITLE
                || getItemViewType(position) == ArticleContent.TYPE_WORDS) {  // is title or words
            holder.locationIcon.setVisibility(View.GONE);
            holder.textView.setText(item.getTitle());
        }

        if (getItemViewType(position) == ArticleContent.TYPE_IMAGE
                || getItemViewType(position) == ArticleContent.TYPE_VIDEO) {  // is image or video
            // The selected flag is the waiting-for-position value set in addImage; while it is
            // set, the location text stays hidden, and otherwise the text shows only when
            // non-empty.
            if (item.isSelected()) {
                holder.locationText.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(item.getLocation())) {
                    holder.locationText.setVisibility(View.GONE);
                } else {
                    holder.locationText.setText(item.getLocation());
                    holder.locationText.setVisibility(View.VISIBLE);
                }
            }

            // Any running spin is cleared first, so a recycled holder that showed a waiting item
            // stops rotating when it is rebound.
            holder.locationIcon.clearAnimation();
            holder.locationIcon.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                holder.locationIcon.setEnabled(false);
                // The icon makes one linear full turn around its centre every 1000 ms, repeating
                // until cleared, and is disabled meanwhile.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                holder.locationIcon.startAnimation(rotateAnimation);
            } else {
                holder.locationIcon.setEnabled(true);
            }

            String url;
            if (getItemViewType(position) == ArticleContent.TYPE_IMAGE) {
                url = item.getImagePath() == null ?
                        item.getContent() : item.getImagePath();
            } else {
                if (item.getImagePath() == null
                        || item.getImagePath().startsWith("http://")) {
                    url = item.getAddress() == null ? item.getName() : item.getAddress();
                } else {
                    url = item.getImagePath();
                }
            }
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(holder.imageView);
        }
    }

    /**
     * Words are stored in the title field, which is the field bindViewHolder reads for words rows.
     */
    public void addWords(int pos, String words) {
        PublishItem publishItem = new PublishItem();
        publishItem.setType(ArticleContent.TYPE_WORDS);
        publishItem.setTitle(words);

        items.add(pos, publishItem);
        notifyDataSetChanged();

        activity.refreshSubmitState();
    }

    /**
     * Unlisted view types fall back to the title layout, so title items use the default branch,
     * and type 4 uses the controller layout.
     */
    public ItemViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        switch (viewType) {
            case ArticleContent.TYPE_WORDS:
                holder = new ItemViewHolder(this, inflater
                        .inflate(R.layout.item_write_act_words, parent, false), viewType);
                break;
            case ArticleContent.TYPE_IMAGE:
                holder = new ItemViewHolder(this, inflater
                        .inflate(R.layout.item_write_act_image, parent, false), viewType);
                break;
            case ArticleContent.TYPE_VIDEO:
                holder = new ItemViewHolder(this, inflater
                        .inflate(R.layout.item_write_act_video, parent, false), viewType);
                break;
            case 4:
                holder = new ItemViewHolder(this, inflater
                        .inflate(R.layout.item_write_act_controller, parent, false), viewType);
                break;
            default:
                holder = new ItemViewHolder(this, inflater
                        .inflate(R.layout.item_write_act_title, parent, false), viewType);
                break;

        }
        return holder;
    }

    /**
     * Returns true as soon as any non-footer item exists; an empty list, or one holding only
     * footers, counts as having no content.
     */
    public boolean hasContent() {
        for (PublishItem item : items) {
            if (item.getType() != 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * bindViewHolder calls this and countVideos on every footer bind, and each call scans the
     * whole list.
     */
    public int countImages() {
        int count = 0;
        for (PublishItem item : items) {
            if (item.getType() == ArticleContent.TYPE_IMAGE) {
                ++count;
            }
        }
        return count;
    }

    public int countVideos() {
        int count = 0;
        for (PublishItem item : items) {
            if (item.getType() == ArticleContent.TYPE_VIDEO) {
                ++count;
            }
        }
        return count;
    }

    /**
     * True only when pos is not the last index and the next item is a footer; for example, with
     * size 3 and pos 1, item 2 is checked.
     */
    public boolean hasFooterAfter(int pos) {
        return items.size() > pos + 1 && getItemViewType(pos + 1) == 4;
    }

    /**
     * Returns a new list, so the caller can change it without affecting the adapter, though the
     * items are the same objects.
     */
    public ArrayList<PublishItem> getItemsWithoutFooter() {
        ArrayList<PublishItem> results = new ArrayList<>();
        for (PublishItem item : items) {
            if (item.getType() != 4) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Unlike the other add methods, this notifies only the inserted position and does not refresh
     * the activity's submit state.
     */
    public void addFooter(int pos) {
        PublishItem publishItem = new PublishItem();
        publishItem.setType(4);

        items.add(pos, publishItem);

        notifyItemInserted(pos);
    }
}
