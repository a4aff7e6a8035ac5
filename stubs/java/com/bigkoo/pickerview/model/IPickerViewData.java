// Stand-in for com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView library, not on Maven Central):
// a bean shown in OptionsPickerView gives its wheel text through this.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
