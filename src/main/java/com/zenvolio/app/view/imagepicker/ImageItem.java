/*
 * Plain data for one grid cell: media id, file path, selection flag and view type. The adapter
 * treats type 0 as a photo and type 1 as the camera entry, and the type defaults to 0.
 */
package com.zenvolio.app.view.imagepicker;

public class ImageItem
{
    private long id;
    private String path;
    private boolean selected;
    private int type;

    public String getPath()
    {
        return this.path;
    }

    public void setType(int type) { this.type = type; }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int getType() {
        return this.type;
    }

    public long getId()
    {
        return this.id;
    }
}
