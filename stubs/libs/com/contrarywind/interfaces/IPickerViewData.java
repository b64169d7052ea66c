// Stand-in for the wheel view of Android-PickerView (not served): an option that names the text its
// wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
