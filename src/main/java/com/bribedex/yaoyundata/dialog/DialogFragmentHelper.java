/*
 * Builds and shows the app's modal dialogs in two forms: chooser dialogs hosted in a
 * CommonDialogFragment, and plain Dialog tip windows shown at once. Each fragment-backed show
 * method stores a new CommonDialogFragment in the static dialogFragment field. It passes a
 * callback that calls the matching build method with the fragment's context, then shows the
 * fragment under the SUBMIT_SUCCESS_DIALOG tag. The build methods inflate a layout, wire click
 * handlers that close the stored fragment and report the choice through
 * IDialogResultListener.onDataResult, and return a created AlertDialog. The dosage and norm
 * choices live in static lists that persist across showings until clearData empties them.
 */
package com.bribedex.yaoyundata.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.adapter.SelectionDialogAdapter;
import com.bribedex.yaoyundata.mine.adapter.CityModelAdapter;
import com.bribedex.yaoyundata.mine.adapter.ProvinceModelAdapter;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.publish.PublishSelectionAdapter;
import com.bribedex.yaoyundata.widget.AddressPickerView;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogFragmentHelper {
    /**
     * The simple class name is used as a prefix so the tag strings built from it carry this
     * helper's name.
     */
    private static final String TAG_HEAD = DialogFragmentHelper.class.getSimpleName();
    /**
     * Every fragment-backed dialog here is shown under this one tag, so
     * dismissSubmitSuccessDialog(Fragment) finds whichever of them the given fragment's parent
     * manager holds under it.
     */
    private static final String SUBMIT_SUCCESS_DIALOG = TAG_HEAD + "SUBMIT_SUCCESS_DIALOG";
    private static final String ERROR_PASSWORD_DIALOG = TAG_HEAD + "ERROR_PASSWORD_DIALOG";
    /**
     * Holds only the most recently created fragment, since each fragment-backed show call
     * overwrites it. The no-argument dismissSubmitSuccessDialog acts on this field, so handlers
     * close whatever fragment was shown last. It is null until the first such show call.
     */
    private static CommonDialogFragment dialogFragment;
    /**
     * Name of the province whose cities are on screen in the province-city dialog, set on open and
     * on each province tap. It is written into the picked city as its parent name before the city
     * is reported.
     */
    private static String provinceName = "";
    /**
     * Holds at most one dosage choice, because each add is preceded by clear. Being static, it
     * outlives a single dialog and is read by the sure button until clearData runs.
     */
    private static List<PublishTabModel> selectDosagesList = new ArrayList<>(1);
    /**
     * Norm counterpart of selectDosagesList, with the same one-element limit and lifetime.
     */
    private static List<PublishTabModel> selectNormsList = new ArrayList<>(1);

    /**
     * 选择头像
     *
     * @param fragmentManager
     * @param firstItem
     * @param secondItem
     */
    public static void showSelectHeadDialog(FragmentManager fragmentManager, final String firstItem, final String secondItem, final IDialogResultListener iDialogCancelListener, boolean cancelAble, boolean isSecondItemVisiable) {
        // The fragment is stored before show so that the click handlers built later in
        // buildSelectPicture can close it through the no-argument dismissSubmitSuccessDialog. The
        // cancel callback is empty, so a cancel reports nothing to the listener.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                // Building is deferred: the AlertDialog is only made when CommonDialogFragment
                // calls getDialog with its own context, not here.
                return buildSelectPicture(fragmentContext, firstItem, secondItem, iDialogCancelListener, isSecondItemVisiable);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        // Shown under the shared tag, so the tag-based dismiss can also find it.
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);

    }

    /**
     * 选择头像
     *
     */
    public static Dialog buildSelectPicture(Context fragmentContext, String firstItem, String secondItem, IDialogResultListener iDialogResultListener, boolean isSecondItemVisiable) {
        // Inflated with no parent because the view is handed to AlertDialog.Builder.setView, which
        // hosts it.
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_head, null);
        RelativeLayout pictureTakingRL = successDialogView.findViewById(R.id.rl_picture);//拍照
        RelativeLayout pictureAlbumRL = successDialogView.findViewById(R.id.rl_xiangce);//相册
        RelativeLayout pictureCancelRL = successDialogView.findViewById(R.id.rl_cancel);//取消
        TextView firstItemTV = successDialogView.findViewById(R.id.tv_item_first);
        TextView secondItemTV = successDialogView.findViewById(R.id.tv_item_second);
        // When isSecondItemVisiable is false, the rl_xiangce row is set GONE so it takes no space
        // and only the first row and cancel remain. Its text is still set below either way.
        if (isSecondItemVisiable) {
            pictureAlbumRL.setVisibility(View.VISIBLE);
        } else {
            pictureAlbumRL.setVisibility(View.GONE);

        }
        firstItemTV.setText(firstItem);
        secondItemTV.setText(secondItem);
        // Base_AlertDialog is the one style every build method in this class passes to the
        // builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);
        // The dialog is closed before the callback runs, so it is already closing when the
        // listener reacts. With a null listener a tap does nothing and the dialog stays open. This
        // row reports the String "1".
        pictureTakingRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogResultListener != null) {
                    DialogFragmentHelper.dismissSubmitSuccessDialog();
                    iDialogResultListener.onDataResult("1");
                }

            }
        });
        // The second row reports the String "2", with the same null-listener rule as the first.
        pictureAlbumRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogResultListener != null) {
                    DialogFragmentHelper.dismissSubmitSuccessDialog();
                    iDialogResultListener.onDataResult("2");
                }
            }
        });
        // Cancel closes the fragment without calling the listener, whether or not one was given.
        pictureCancelRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
            }
        });

        // The dialog is created but not shown here; the caller of this method decides when it
        // appears.
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    /**
     * 分享
     *
     * @param fragmentManager
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showWXShareDialog(FragmentManager fragmentManager, final IDialogResultListener iDialogCancelListener, boolean cancelAble) {
        // Same pattern as the head dialog: store the fragment, defer building to getDialog, and
        // leave the cancel callback empty.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                return buildShare(fragmentContext, iDialogCancelListener);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 分享
     */
    public static Dialog buildShare(Context fragmentContext, IDialogResultListener iDialogResultListener) {
        // The close control and the two share icons come from the dialog_share layout by id.
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_share, null);
        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);//关闭
        ImageView imgWechat = successDialogView.findViewById(R.id.img_wechat);//好友
        ImageView imgCircle = successDialogView.findViewById(R.id.img_circle);//朋友圈
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);
        // The first share icon reports the Integer 0 and the second reports 1. Listeners of this
        // dialog therefore get numbers, while the head dialog sends Strings, so onDataResult
        // handlers must expect the type of the dialog they come from.
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogResultListener != null) {
                    DialogFragmentHelper.dismissSubmitSuccessDialog();
                    iDialogResultListener.onDataResult(0);
                }
            }
        });
        imgCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogResultListener != null) {
                    DialogFragmentHelper.dismissSubmitSuccessDialog();
                    iDialogResultListener.onDataResult(1);
                }
            }
        });
        // Closing reports nothing; it only dismisses the stored fragment.
        closeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
            }
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    /**
     * 选择省
     *
     * @param fragmentManager
     * @param selectionModelLists
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showSelectProvinceDialog(FragmentManager fragmentManager, final String title, final List<SelectionModel> selectionModelLists, final IDialogResultListener iDialogCancelListener, boolean cancelAble) {
        // The title and list are captured by the callback and passed unchanged to
        // buildSelectProvince when the dialog is built.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                return buildSelectProvince(fragmentContext, title, selectionModelLists, iDialogCancelListener);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }      
    
    

    /**
     * 选择省-医院
     *
     * @param fragmentManager
     * @param selectionModelLists
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showSelectProvinceHospitalDialog(FragmentManager fragmentManager, final String title, final List<SelectionModel> selectionModelLists, final IDialogResultListener iDialogCancelListener, boolean cancelAble) {
        // Takes the same parameters as showSelectProvinceDialog and calls the same builder, so
        // both show identical dialogs. Editing one method does not change the other.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                return buildSelectProvince(fragmentContext, title, selectionModelLists, iDialogCancelListener);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 选择省
     */
    public static Dialog buildSelectProvince(Context fragmentContext, String title, List<SelectionModel> selectionModelLists, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_province, null);

        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);
        RecyclerView recyclerView = successDialogView.findViewById(R.id.recyclerView);
        TextView titleTV = successDialogView.findViewById(R.id.tv_title);
        // The adapter wraps the caller's list itself. The click handler reads from that same list,
        // so a row's position always maps to the element the row shows.
        SelectionDialogAdapter selectionDialogAdapter = new SelectionDialogAdapter(selectionModelLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext));
        recyclerView.setAdapter(selectionDialogAdapter);
        titleTV.setText(title);
        // Reports the tapped SelectionModel object itself, not a copy or index. With a null
        // listener a tap neither closes the dialog nor reports anything.
        selectionDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (iDialogResultListener != null) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
                iDialogResultListener.onDataResult(selectionModelLists.get(position));
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);
        // Close only dismisses; no result is sent.
        closeRL.setOnClickListener((v) -> {
            DialogFragmentHelper.dismissSubmitSuccessDialog();
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }    
    
    /**
     * 选择省市
     *
     * @param fragmentManager
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showSelectProvinceCityDialog(FragmentManager fragmentManager, final List<ProvinceModelRes> selectionModelLists, final IDialogResultListener iDialogCancelListener, boolean cancelAble) {
        // The province list is captured as given. buildSelectProvinceCity changes its selected
        // flags in place, so the caller's objects carry the highlight afterwards.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                return buildSelectProvinceCity(fragmentContext, selectionModelLists, iDialogCancelListener);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 选择省市
     */
    public static Dialog buildSelectProvinceCity(Context fragmentContext, List<ProvinceModelRes> selectionModels, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_province_city, null);

        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);
        RecyclerView recyclerView = successDialogView.findViewById(R.id.recyclerView);
        RecyclerView recyclerViewCity = successDialogView.findViewById(R.id.recyclerView_city);
        // The adapter holds the province models directly; the tap handler below toggles their
        // selected flags and refreshes the whole adapter.
        ProvinceModelAdapter selectionDialogAdapter = new ProvinceModelAdapter(selectionModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext));
        recyclerView.setAdapter(selectionDialogAdapter);

        // Requires a non-empty list, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The first province seeds provinceName and the city column, so
        // cities show on open before any tap.
        provinceName = selectionModels.get(0).getName();
        // This list is owned by the dialog and given to CityModelAdapter once. Province taps
        // refill it in place, and notifyDataSetChanged makes the adapter redraw from the same
        // instance.
        final List<CityModelRes> cityModelResLists = new ArrayList<>();
        // A null children list leaves the city column empty on open instead of failing in addAll.
        if (selectionModels.get(0).getChildren() != null) {
            cityModelResLists.addAll(selectionModels.get(0).getChildren());
        }
        CityModelAdapter cityModelAdapter = new CityModelAdapter(cityModelResLists);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(fragmentContext));
        recyclerViewCity.setAdapter(cityModelAdapter);
        selectionDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every province's flag, then sets only the tapped one, so exactly one
                // province is marked after any tap. Example: tap index 1, then index 3; only index
                // 3 ends up selected.
                for (ProvinceModelRes provinceModelRes : selectionModels) {
                    provinceModelRes.setSelected(false);
                }
                provinceName = selectionModels.get(position).getName();
                selectionModels.get(position).setSelected(true);
                selectionDialogAdapter.notifyDataSetChanged();
                // The city list is cleared and refilled only when the tapped province has a
                // non-null children list with at least one entry.
                if (selectionModels.get(position).getChildren() != null && selectionModels.get(position).getChildren().size() > 0) {
                    cityModelResLists.clear();
                    cityModelResLists.addAll(selectionModels.get(position).getChildren());
                    cityModelAdapter.notifyDataSetChanged();
                }
            }
        });
        cityModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iDialogResultListener != null) {
                    // The parent name is written into the city object before it is reported, so
                    // the listener receives a CityModelRes carrying its province's name. Example:
                    // tap province "X", then a city; that city is reported with parent name "X".
                    cityModelResLists.get(position).setParentName(provinceName);
                    iDialogResultListener.onDataResult(cityModelResLists.get(position));
                }
                // Unlike most handlers here, dismiss runs after the callback and even when the
                // listener is null, so a city tap always closes the dialog.
                DialogFragmentHelper.dismissSubmitSuccessDialog();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);

        // Close dismisses without reporting a city.
        closeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
            }
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    /**
     * 选择省市区
     *
     * @param fragmentManager
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showSelectProvinceCityAreaDialog(FragmentManager fragmentManager, final String provinceCode,
                                                        final String cityCode,
                                                        final String areaCode,
                                                        final boolean isShowArea,
                                                        final IDialogResultListener iDialogCancelListener,
                                                        boolean cancelAble) {
        // The three codes and isShowArea are captured as given and forwarded unchanged when the
        // dialog is built.
        dialogFragment = CommonDialogFragment.newInstance(new CommonDialogFragment.OnCallDialog() {
            @Override
            public Dialog getDialog(Context fragmentContext) {
                return buildSelectProvinceCityArea(fragmentContext, provinceCode, cityCode, areaCode, isShowArea, iDialogCancelListener);
            }
        }, cancelAble, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 选择省市区
     */
    public static Dialog buildSelectProvinceCityArea(Context fragmentContext, String provinceCode, String cityCode, String areaCode, boolean isShowArea,
                                                     IDialogResultListener listener) {

        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_province_city_area, null);

        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);
        // All address picking happens inside AddressPickerView; this method only seeds it and
        // listens for its result.
        AddressPickerView pickerView = successDialogView.findViewById(R.id.picker_view);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);

        closeRL.setOnClickListener((view) -> {
            DialogFragmentHelper.dismissSubmitSuccessDialog();
        });

        // The codes and the area flag go to the picker before its callback is registered.
        pickerView.setCode(provinceCode, cityCode, areaCode, isShowArea);
        // The address object the picker supplies is passed to the listener as is. Here dismiss
        // comes after the callback, and only when a listener exists, so with a null listener a
        // pick leaves the dialog open.
        pickerView.setOnSelectAddressCallBack((address) -> {
            if (listener != null) {
                listener.onDataResult(address);
                DialogFragmentHelper.dismissSubmitSuccessDialog();
            }
        });

        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    public static void showScreenProductDialog(FragmentManager fragmentManager, List<PublishTabModel> dosagesList, List<PublishTabModel> normsList, IDialogResultListener listener, boolean cancelAble) {
        // Same shape as the older show methods, written with lambdas: a dialog factory, the cancel
        // flag, and an empty cancel callback.
        dialogFragment = CommonDialogFragment.newInstance(
                fragmentContext -> buildScreenProduct(fragmentContext, dosagesList, normsList, listener),
                cancelAble,
                () -> {
                });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 选择剂型和规格
     */
    public static Dialog buildScreenProduct(Context fragmentContext, List<PublishTabModel> dosagesList, List<PublishTabModel> normsList, IDialogResultListener listener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_screen_win_product, null);
        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);
        RecyclerView recyclerViewDosage = successDialogView.findViewById(R.id.recyclerview_dosage);
        RecyclerView recyclerViewNorms = successDialogView.findViewById(R.id.recyclerview_norms);
        TextView sureTV = successDialogView.findViewById(R.id.tv_sure);
        // Both grids use three columns and wrap the caller's lists directly, so the selected flags
        // set below land on the caller's PublishTabModel objects.
        PublishSelectionAdapter publishSelectionAdapterDosage = new PublishSelectionAdapter(dosagesList);
        recyclerViewDosage.setLayoutManager(new GridLayoutManager(fragmentContext, 3));
        recyclerViewDosage.setAdapter(publishSelectionAdapterDosage);
        // Tapping works as a toggle with one choice at most. Example: tap index 2, so the list
        // becomes [item 2] and item 2 is marked. Tap index 2 again: contains is true, the list is
        // cleared and nothing stays marked. Tap index 4: the list becomes [item 4]. The check uses
        // PublishTabModel equality through List.contains.
        publishSelectionAdapterDosage.setOnItemClickListener((adapter, view, position) -> {
            for (PublishTabModel publishTabModel : dosagesList) {
                publishTabModel.setSelected(false);
            }
            // Because selectDosagesList is static, an item chosen in an earlier showing is still
            // counted here unless clearData ran. The flags, however, are reset only on the list
            // passed this time.
            if (!selectDosagesList.contains(dosagesList.get(position))) {
                selectDosagesList.clear();
                selectDosagesList.add(dosagesList.get(position));
                dosagesList.get(position).setSelected(true);
            } else {
                selectDosagesList.clear();
            }
            publishSelectionAdapterDosage.notifyDataSetChanged();
        });
        PublishSelectionAdapter publishSelectionAdapterNorms = new PublishSelectionAdapter(normsList);
        recyclerViewNorms.setLayoutManager(new GridLayoutManager(fragmentContext, 3));
        recyclerViewNorms.setAdapter(publishSelectionAdapterNorms);
        // Same toggle rule as the dosage grid, applied to normsList and selectNormsList.
        publishSelectionAdapterNorms.setOnItemClickListener((adapter, view, position) -> {
            for (PublishTabModel publishTabModel : normsList) {
                publishTabModel.setSelected(false);
            }
            if (!selectNormsList.contains(normsList.get(position))) {
                selectNormsList.clear();
                selectNormsList.add(normsList.get(position));
                normsList.get(position).setSelected(true);
            } else {
                selectNormsList.clear();
            }
            publishSelectionAdapterNorms.notifyDataSetChanged();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);
        closeRL.setOnClickListener(v -> DialogFragmentHelper.dismissSubmitSuccessDialog());
        // The four branches cover every empty and non-empty combination of the two lists. Each
        // sends one "dosage-norm" String built from titles, with the literal text null for an
        // empty side. Example: dosage "A" and no norm gives "A-null"; nothing chosen gives
        // "null-null". A null listener leaves the dialog open.
        sureTV.setOnClickListener(v -> {
            if (listener != null) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
                //剂型-规格
                if (selectDosagesList.size() == 0 && selectNormsList.size() == 0) {
                    listener.onDataResult("null-null");
                } else if (selectDosagesList.size() > 0 && selectNormsList.size() > 0) {
                    // Only the first element of each list is read, which is enough because the
                    // toggle handlers keep each list at one element at most.
                    listener.onDataResult(selectDosagesList.get(0).getTitle() + "-" + selectNormsList.get(0).getTitle());
                } else if (selectNormsList.size() == 0) {
                    listener.onDataResult(selectDosagesList.get(0).getTitle() + "-null");
                } else if (selectDosagesList.size() == 0) {
                    listener.onDataResult("null-" + selectNormsList.get(0).getTitle());
                }
            }
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    /**
     * Empties both static selections so the next product screen starts with nothing reported. The
     * selected flags on any PublishTabModel lists are left as they are.
     */
    public static void clearData() {
        selectDosagesList.clear();
        selectNormsList.clear();
    }    
    
    
    /**
     * 选择公用
     *
     * @param fragmentManager
     * @param selectionModelLists
     * @param iDialogCancelListener
     * @param cancelAble
     */
    public static void showSelectCommonDialog(FragmentManager fragmentManager, final List<SelectionModel> selectionModelLists, final IDialogResultListener iDialogCancelListener, boolean cancelAble) {
        // Same lambda form as showScreenProductDialog; the list and listener are captured for
        // buildSelectCommon.
        dialogFragment = CommonDialogFragment.newInstance(
                fragmentContext -> buildSelectCommon(fragmentContext, selectionModelLists, iDialogCancelListener),
                cancelAble,
                () -> {
                });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    /**
     * 选择公用
     */
    public static Dialog buildSelectCommon(Context fragmentContext, List<SelectionModel> selectionModelLists, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_common, null);

        RelativeLayout closeRL = successDialogView.findViewById(R.id.rl_close);
        RecyclerView recyclerView = successDialogView.findViewById(R.id.recyclerView);

        // Unlike buildSelectProvince, there is no title view. Otherwise the list, click and close
        // wiring match.
        SelectionDialogAdapter selectionDialogAdapter = new SelectionDialogAdapter(selectionModelLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext));
        recyclerView.setAdapter(selectionDialogAdapter);

        // Reports the tapped SelectionModel and closes first. With a null listener a tap does
        // nothing and the dialog stays open.
        selectionDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (iDialogResultListener != null) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
                iDialogResultListener.onDataResult(selectionModelLists.get(position));
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);

        closeRL.setOnClickListener((v) -> {
            DialogFragmentHelper.dismissSubmitSuccessDialog();
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;
    }

    /**
     * The phone String is captured and used both for the label and as the reported result.
     */
    public static void showCallPhoneDialog(FragmentManager fragmentManager, String phone, IDialogResultListener iDialogResultListener, boolean cancelAble) {
        dialogFragment = CommonDialogFragment.newInstance(
                fragmentContext -> buildCallPhone(fragmentContext, phone, iDialogResultListener),
                cancelAble,
                () -> {
                });
        dialogFragment.show(fragmentManager, SUBMIT_SUCCESS_DIALOG);
    }

    public static Dialog buildCallPhone(Context fragmentContext, String phone, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_call_phone, null);
        TextView callTV = successDialogView.findViewById(R.id.tv_call);
        TextView cancelTV = successDialogView.findViewById(R.id.tv_cancel);

        // The label is the fixed prefix followed by the phone exactly as passed. A null phone
        // appears as the text null.
        callTV.setText("呼叫  " + phone);

        // Reports the same phone String it displays. The listener does any dialing; this dialog
        // only confirms.
        callTV.setOnClickListener((view) -> {
            if (iDialogResultListener != null) {
                DialogFragmentHelper.dismissSubmitSuccessDialog();
                iDialogResultListener.onDataResult(phone);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext, R.style.Base_AlertDialog);
        // Cancel only dismisses the stored fragment, with no result.
        cancelTV.setOnClickListener((v) -> {
            DialogFragmentHelper.dismissSubmitSuccessDialog();
        });
        AlertDialog customDialog = builder.setView(successDialogView).create();
        return customDialog;

    }

    public static void showLoginErrorTipsDialog(Context fragmentContext, String type) {
        // These tip dialogs are plain Dialog objects shown right away, not fragments.
        // dismissSubmitSuccessDialog never reaches them, so each button closes the dialog through
        // its own local reference.
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_select_role_tips, null);
        final Dialog customDialog = new Dialog(fragmentContext, R.style.custom_dialog);
        TextView tipsTV = successDialogView.findViewById(R.id.tv_tips);
        TextView cancelTV = successDialogView.findViewById(R.id.tv_cancel);
        TextView sureTV = successDialogView.findViewById(R.id.tv_sure);

        // Each of "1", "2" and "3" picks a different tip text. Any other value, null included
        // since "1".equals(null) is false, leaves the layout's default text.
        if ("1".equals(type)) {
            tipsTV.setText("您当前已经注册个人身份,请选择正确的身份登录或重新注册新的身份");
        } else if ("2".equals(type)) {
            tipsTV.setText("您当前已经注册代理商身份,请选择正确的身份登录或重新注册新的身份");
        } else if ("3".equals(type)) {
            tipsTV.setText("您当前已经注册企业身份,请选择正确的身份登录或重新注册新的身份");
        }


        // Both buttons only close the dialog; this dialog takes no listener and reports nothing.
        cancelTV.setOnClickListener(view -> {
            customDialog.dismiss();
        });
        sureTV.setOnClickListener(view -> {
            customDialog.dismiss();
        });

        // Content is set before getWindow is used so the window exists and has its layout when its
        // attributes are changed below.
        customDialog.setContentView(successDialogView);
        Window dialogWindow = customDialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (customDialog instanceof ProgressDialog || customDialog instanceof DatePickerDialog) {
                Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
        // A transparent window background means only the inflated layout's own background is
        // drawn, without the default dialog frame behind it.
        Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The window's own attributes are edited and then written back with setAttributes.
        // onWindowAttributesChanged is then called so the dialog applies the new gravity and size.
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        //此处可以设置dialog显示的位置为居中，
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;  //宽度
        // Full width, and height fitted to the content, so tall text makes the dialog grow.
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        customDialog.onWindowAttributesChanged(lp);
        // Outside taps are ignored, but setCancelable is left at its default, so the back key can
        // still close the dialog without any button handler running.
        customDialog.setCanceledOnTouchOutside(false); //点击空白区域dialog不消失
        customDialog.show();

    }

    /**
     * Same window setup as the login tips dialog. Sure reports null and then closes, and cancel
     * closes without calling the listener.
     */
    public static void showUpdateDialog(Context fragmentContext, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_update_tips, null);
        final Dialog customDialog = new Dialog(fragmentContext, R.style.custom_dialog);
        TextView cancelTV = successDialogView.findViewById(R.id.tv_cancel);
        TextView sureTV = successDialogView.findViewById(R.id.tv_sure);


        cancelTV.setOnClickListener(view -> {
            customDialog.dismiss();
        });
        sureTV.setOnClickListener(view -> {
            if (iDialogResultListener != null) {
                // The value is null because the button only signals a confirm and carries no data.
                iDialogResultListener.onDataResult(null);
            }
            customDialog.dismiss();
        });

        customDialog.setContentView(successDialogView);
        Window dialogWindow = customDialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (customDialog instanceof ProgressDialog || customDialog instanceof DatePickerDialog) {
                Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
        Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        //此处可以设置dialog显示的位置为居中，
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        customDialog.onWindowAttributesChanged(lp);
        customDialog.setCanceledOnTouchOutside(false); //点击空白区域dialog不消失
        customDialog.show();

    }    
    
    
    /**
     * Shows the caller's text in the dialog_show_integral layout, the same layout showAuthDialog
     * reuses. Sure reports null and cancel reports nothing.
     */
    public static void showTipsDialog(Context fragmentContext, String tips , IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_show_integral, null);
        final Dialog customDialog = new Dialog(fragmentContext, R.style.custom_dialog);
        TextView tipsTV = successDialogView.findViewById(R.id.tv_tips);
        TextView cancelTV = successDialogView.findViewById(R.id.tv_cancel);
        TextView sureTV = successDialogView.findViewById(R.id.tv_sure);

        // The caller's text replaces the layout's default tip in full.
        tipsTV.setText(tips);

        cancelTV.setOnClickListener(view -> {
            customDialog.dismiss();
        });
        sureTV.setOnClickListener(view -> {
            if (iDialogResultListener != null) {
                iDialogResultListener.onDataResult(null);
            }
            customDialog.dismiss();
        });

        customDialog.setContentView(successDialogView);
        Window dialogWindow = customDialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (customDialog instanceof ProgressDialog || customDialog instanceof DatePickerDialog) {
                Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
        Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        //此处可以设置dialog显示的位置为居中，
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        customDialog.onWindowAttributesChanged(lp);
        customDialog.setCanceledOnTouchOutside(false); //点击空白区域dialog不消失
        customDialog.show();

    }


    /**
     * Reuses the dialog_show_integral layout with fixed text and relabels the sure button. Unlike
     * the other tip dialogs, both buttons report a result: cancel sends "2" and sure sends "1".
     * Each calls the listener before dismissing.
     */
    public static void showAuthDialog(Context fragmentContext, IDialogResultListener iDialogResultListener) {
        View successDialogView = LayoutInflater.from(fragmentContext).inflate(R.layout.dialog_show_integral, null);
        final Dialog customDialog = new Dialog(fragmentContext, R.style.custom_dialog);
        TextView tipsTV = successDialogView.findViewById(R.id.tv_tips);
        TextView cancelTV = successDialogView.findViewById(R.id.tv_cancel);
        TextView sureTV = successDialogView.findViewById(R.id.tv_sure);

        // The fixed text replaces the layout's default, so no tip argument is needed.
        tipsTV.setText("您还没有完成认证，暂不能发布产品");

        sureTV.setText("去认证");

        cancelTV.setOnClickListener(view -> {
            if (iDialogResultListener != null) {
                iDialogResultListener.onDataResult("2");
            }
            customDialog.dismiss();
        });
        sureTV.setOnClickListener(view -> {
            if (iDialogResultListener != null) {
                iDialogResultListener.onDataResult("1");
            }
            customDialog.dismiss();
        });

        customDialog.setContentView(successDialogView);
        Window dialogWindow = customDialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (customDialog instanceof ProgressDialog || customDialog instanceof DatePickerDialog) {
                Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
        Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        //此处可以设置dialog显示的位置为居中，
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        customDialog.onWindowAttributesChanged(lp);
        customDialog.setCanceledOnTouchOutside(false); //点击空白区域dialog不消失
        customDialog.show();

    }
    

    /**
     * Finds the dialog by the shared tag in the given fragment's parent manager, so it works even
     * when the static field points at a different fragment. getParentFragmentManager throws
     * IllegalStateException if the fragment is not attached. The cast holds for fragments shown by
     * this class, since it always shows CommonDialogFragment instances under this tag.
     */
    public static void dismissSubmitSuccessDialog(Fragment fragment) {
        Fragment usernameDialogFragment = fragment.getParentFragmentManager().findFragmentByTag(SUBMIT_SUCCESS_DIALOG);
        if (usernameDialogFragment != null) {
            ((DialogFragment) usernameDialogFragment).dismiss();
        }
    }

    /**
     * Dismisses whichever fragment the last show call stored. The field is not cleared afterwards,
     * so later calls target that same fragment until another show replaces it.
     */
    public static void dismissSubmitSuccessDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

}
