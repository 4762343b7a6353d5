package selection;

/**
 * Told of a tap on an item: its position, the item, and whether it is locked.
 */
public interface SelectionListener<T> {
    void onResult(int position, T selectedItem, boolean unlockWithAd);
}
