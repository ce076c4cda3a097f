/*
 * Scrolls the picker grid back to its first cell; LoadImagesTask posts it after new images arrive.
 */
package com.zenvolio.app.view.imagepicker;

class ScrollToTopRunnable
        implements Runnable
{
    final LoadImagesTask task;

    ScrollToTopRunnable(LoadImagesTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.activity.gridView.setSelection(0);
    }
}
