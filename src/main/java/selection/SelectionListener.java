package selection;

/**
 * Told of a tap on an item: its position, the item, and whether it is locked.
 */
public interface SelectionListener<T> {
    void onResult(int requestCode, T selectedItem, boolean unlockWithAd);
}
