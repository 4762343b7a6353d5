package assets;

import android.content.Context;
import android.content.res.TypedArray;

import com.peldeto.changer.salon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers, each its drawable resource id, in the order of the typed array R.array.stickers.
 */
public class StickerList {
    public static List<Integer> getAll(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.stickers);
        List<Integer> stickers = new ArrayList<Integer>();
        for (int i = 0; i < array.length(); i++) {
            stickers.add(array.getResourceId(i, 0));
        }
        array.recycle();
        return stickers;
    }

    public static int get(Context context, int index) {
        return getAll(context).get(index);
    }
}
