/*
 * Covers cooperative units (PublishEditCooperativeHospitalActivity, rows "cooperationHospital")
 * and hospital photos (UploadHospitalPhotoActivity, rows "hospitalPhoto"). Each is published with
 * type "0" and edited with type "1" plus "id" and "statusMsg" extras. The photo upload test places
 * the device with deviceAt before it starts the activity, because deviceAt rebuilds the location
 * helper and feeds its client's geocoder. The edit tests check that the form loads the stored
 * values and that untouched fields are written back as they were.
 */
package com.bribedex.yaoyundata.publish;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.UploadHospitalPhotoActivity;
import com.bribedex.yaoyundata.mine.PublishEditCooperativeHospitalActivity;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valletec.lbs.amap.AMapLocationClientHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cooperative units and hospital photos (the address from the AMap stand-in). */
public class PublishHospitalTest extends PublishTest {

    /**
     * Extras come as key/value pairs in order. For example, hospitalForm("type", "1", "id", x)
     * puts type=1 and id=x. With an odd count, the last key has no value and extras[i + 1] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Intent hospitalForm(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishEditCooperativeHospitalActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static List<PublishTabModel> options(RecyclerView grid) {
        // Returns the grid's live option list. The unchecked cast holds only while the grid's
        // adapter is a BaseQuickAdapter; otherwise it throws ClassCastException.
        return ((BaseQuickAdapter<PublishTabModel, ?>) grid.getAdapter()).getData();
    }

    @Test
    public void publishACooperativeUnitAfterAProvinceChange() {
        Map<String, Object> user = newUser("2", false);
        PublishEditCooperativeHospitalActivity form = start(PublishEditCooperativeHospitalActivity.class, hospitalForm("type", "0"));
        RecyclerView area = form.findViewById(R.id.rv_area);
        // The departments are waited on because row 1 of that grid is tapped further down.
        waitForRows(form.findViewById(R.id.rv_product_department));
        ((EditText) form.findViewById(R.id.et_hospital_name)).setText("北京协和医院");
        tap(form.findViewById(R.id.ll_grade));
        // Dialog row 1 is 三甲, and it is saved as grade "2".
        pickInDialog(1);
        assertEquals("三甲", ((TextView) form.findViewById(R.id.tv_grade)).getText().toString());
        ((EditText) form.findViewById(R.id.et_contact)).setText("吴十");
        tapRow(area, 0);
        tapRow(form.findViewById(R.id.rv_field), 0);
        tapRow(form.findViewById(R.id.rv_market_classification), 0);
        tapRow(form.findViewById(R.id.rv_industry_category), 0);
        // Department row 1 is saved as departmentTypes "2".
        tapRow(form.findViewById(R.id.rv_product_department), 1);
        // 杭州市 was picked under 浙江省; after the change to 北京市 a city of the new province is asked for
        tap(form.findViewById(R.id.rl_hospital_province));
        pickInDialog(1);
        assertEquals("北京市", ((TextView) form.findViewById(R.id.tv_province)).getText().toString());
        // The city picked under 浙江省 was dropped by the province change, so the submit is refused.
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("请选择区域", toast());
        // A refused submit writes no row at all.
        assertTrue(rows("cooperationHospital", user).isEmpty());

        // Picking row 0 again takes the first city of 北京市, which is saved as cityCode "110100".
        tapRow(area, 0);
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> unit = rows("cooperationHospital", user).get(0);
        assertEquals("110000", unit.get("provinceCode"));
        assertEquals("110100", unit.get("cityCode"));
        assertEquals("2", unit.get("grade"));
        // The contact number was never typed, so this value comes from the prefilled user phone.
        assertEquals(user.get("phone"), unit.get("contactNumber"));
        // Field chip 0 is saved as fieldType "1", the same index-plus-one pattern as the grade.
        assertEquals("1", unit.get("fieldType"));
        assertEquals("2", unit.get("departmentTypes"));
    }

    @Test
    public void editACooperativeUnitKeepsItsProvinceAndGrade() {
        Map<String, Object> user = newUser("2", false);
        // The seeded unit has an empty productName, so the edit must also write an empty value
        // back unchanged.
        Map<String, Object> unit = ownRow("cooperationHospital", user, "provinceCode", "440000", "provinceName", "广东省",
                "cityCode", "440300", "cityName", "深圳市", "grade", "2", "fieldType", "1", "productName", "");
        PublishEditCooperativeHospitalActivity form = start(PublishEditCooperativeHospitalActivity.class,
                hospitalForm("type", "1", "id", (String) unit.get("id"), "statusMsg", "等级有误"));
        assertEquals("等级有误", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        EditText name = form.findViewById(R.id.et_hospital_name);
        // Waits for the stored institution name to appear, which marks the end of the load that
        // the other fields rely on.
        waitFor("the unit", () -> unit.get("medicalInstitutionName").equals(name.getText().toString()));
        waitForRows(form.findViewById(R.id.rv_field));
        assertEquals("广东省", ((TextView) form.findViewById(R.id.tv_province)).getText().toString());
        assertEquals("三甲", ((TextView) form.findViewById(R.id.tv_grade)).getText().toString());
        // The area grid holds two cities. The stored cityCode "440300" shows as the second chip,
        // 深圳市, in the picked state.
        List<PublishTabModel> cities = options(form.findViewById(R.id.rv_area));
        assertEquals(2, cities.size());
        assertEquals("深圳市", cities.get(1).getTitle());
        assertTrue(cities.get(1).isSelected());
        // The stored fieldType "1" shows as the first field chip picked.
        assertTrue(options(form.findViewById(R.id.rv_field)).get(0).isSelected());

        name.setText("杭州市第一人民医院（改）");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13911112222");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals("杭州市第一人民医院（改）", unit.get("medicalInstitutionName"));
        assertEquals("13911112222", unit.get("contactNumber"));
        // None of the fields below were touched, so they must come back exactly as seeded,
        // including the empty productName.
        assertEquals("440000", unit.get("provinceCode"));
        assertEquals("440300", unit.get("cityCode"));
        assertEquals("2", unit.get("grade"));
        assertEquals("", unit.get("productName"));
    }

    /**
     * The device knows where it is (the last GPS fix, and the geocoder's address for it) and the location permission
     * is granted. The location helper is a process-wide singleton: it is made anew here, for this test's
     * application, and the geocoder is the one its client asks.
     */
    private static void deviceAt(double latitude, double longitude, String addressLine) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix becomes the last known GPS location, with the latitude and longitude given.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Field instance = AMapLocationClientHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field must come before the getInstance(app) call below, so that call
        // builds a new helper instead of returning an earlier test's helper.
        instance.set(null, null);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, addressLine);
        // Reaches helper.mLocationClient.geocoder by reflection and makes its reverse lookup
        // answer with just this one address.
        shadowOf((Geocoder) field(field(AMapLocationClientHelper.getInstance(app), "mLocationClient"), "geocoder"))
                .setFromLocation(Collections.singletonList(address));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class of the owner, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void uploadAHospitalPhotoWithTheLocatedAddress() throws Exception {
        Map<String, Object> user = newUser("1", false);
        // These coordinates come back on the photo row as latitude and longitude strings, which
        // are compared within 1e-6.
        deviceAt(30.2578, 120.1694, "浙江省杭州市上城区浣纱路261号");
        UploadHospitalPhotoActivity form = start(UploadHospitalPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadHospitalPhotoActivity.class).putExtra("type", "0"));
        EditText address = form.findViewById(R.id.et_require_area);
        waitFor("the located address", () -> "浙江省杭州市上城区浣纱路261号".equals(address.getText().toString()));

        tap(form.findViewById(R.id.ll_photo_type));
        // Photo type row 0 is saved as photoType "1".
        pickInDialog(0);
        ((EditText) form.findViewById(R.id.et_hospital_name)).setText("杭州市第一人民医院");
        // The department dialog can open before the departments have loaded. Each try opens it,
        // and if its list is empty it is dismissed so the next try opens a fresh one. On success
        // the dialog stays open for the pick below.
        waitFor("the departments", () -> {
            tap(form.findViewById(R.id.ll_department_classification));
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView rows = dialog.findViewById(R.id.recyclerView);
            if (rows.getAdapter().getItemCount() > 0) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        // Row 2 is 儿科, which is saved as departmentType "3".
        pickInDialog(2);
        assertEquals("儿科", ((TextView) form.findViewById(R.id.tv_department_classification)).getText().toString());
        tap(form.findViewById(R.id.tv_sure));
        // Without a picture, the submit is refused with this toast.
        assertEquals("上传照片", toast());

        tap(form.findViewById(R.id.tv_upload));
        pickPhoto(form);
        // After the pick, the chosen image is shown in img_product.
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_product).getVisibility());
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> photo = rows("hospitalPhoto", user).get(0);
        assertEquals("杭州市第一人民医院", photo.get("name"));
        assertEquals("1", photo.get("photoType"));
        assertEquals("3", photo.get("departmentType"));
        assertEquals("浙江省杭州市上城区浣纱路261号", photo.get("address"));
        assertEquals(30.2578, Double.parseDouble((String) photo.get("latitude")), 1e-6);
        assertEquals(120.1694, Double.parseDouble((String) photo.get("longitude")), 1e-6);
        // The saved photoUrl is a path under "files/".
        assertTrue(String.valueOf(photo.get("photoUrl")).startsWith("files/"));
    }

    @Test
    public void editAHospitalPhotoKeepsTheStoredPicture() {
        Map<String, Object> user = newUser("1", false);
        // The seeded photo has photoType "1" and departmentType "1", which load as 医院门头 and 内科,
        // and a stored picture path.
        Map<String, Object> photo = ownRow("hospitalPhoto", user, "photoType", "1", "departmentType", "1",
                "photoUrl", "files/banner1.png");
        UploadHospitalPhotoActivity form = start(UploadHospitalPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadHospitalPhotoActivity.class)
                        .putExtra("type", "1").putExtra("id", (String) photo.get("id")).putExtra("statusMsg", "照片模糊"));
        assertEquals("照片模糊", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        TextView department = form.findViewById(R.id.tv_department_classification);
        // Waits until the department label shows the loaded value, which marks the end of the
        // load.
        waitFor("the photo", () -> "内科".equals(department.getText().toString()));
        assertEquals("医院门头", ((TextView) form.findViewById(R.id.tv_photo_type)).getText().toString());
        assertEquals(photo.get("address"), ((EditText) form.findViewById(R.id.et_require_area)).getText().toString());
        // The stored picture is shown without a new pick.
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_product).getVisibility());

        ((EditText) form.findViewById(R.id.et_hospital_name)).setText("杭州市第一人民医院（门诊楼）");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals("杭州市第一人民医院（门诊楼）", photo.get("name"));
        // No new picture was picked, so the stored path is written back unchanged.
        assertEquals("files/banner1.png", photo.get("photoUrl"));
        // The saved shooting time contains no "-".
        assertFalse(String.valueOf(photo.get("shootingTime")).contains("-"));
    }
}
