package pager;

// Callbacks for view pager page changes
public interface PageChangeListener {
    public void onStateChanged(int state);

    public void onSelected(int position);

    /**
     * offset gives the scroll progress relative to page position.
     */
    public void onScrolled(int position,float offset);
}
