package compat;

/**
 * The action bar as the activities see it: toolbar is the wrapper that sets its display options.
 */
public final class ActionBar {

    public final Object toolbar;
    public boolean homeUpEnabled;

    public ActionBar(Object toolbar) {
        this.toolbar = toolbar;
    }
}
