/*
 * Wraps the settings screen's view tree in one object that holds a typed, final reference to each
 * of its 31 named child views plus the ScrollView root. Callers either inflate
 * R.layout.settings_layout through one of the two inflate methods, which hand the new tree to
 * bind, or pass an already inflated tree straight to bind. bind looks up every id in a fixed order
 * and calls the private constructor only when all are found, so a returned binding never holds a
 * null field. If any id is not found, bind throws and names the first one that failed.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Implements ViewBinding so code that handles any binding can ask it for its root view; every view
 * field is final and is set once by the constructor.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appSignature;

  @NonNull
  public final TextView buildNumber;

  @NonNull
  public final TextView cellBaseId;

  @NonNull
  public final TextView cellNetworkId;

  @NonNull
  public final TextView cellSystemId;

  @NonNull
  public final TextView cellTower;

  @NonNull
  public final LinearLayout cellTowerVg;

  @NonNull
  public final Button crashButton;

  @NonNull
  public final EditText customProfileName;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView devicePremium;

  @NonNull
  public final CheckBox displayUplynkPopup;

  @NonNull
  public final Button endOfLifeButton;

  @NonNull
  public final RadioGroup groupProfileName;

  @NonNull
  public final CheckBox isCellularDefinitionBlocked;

  @NonNull
  public final CheckBox isDebugPremium;

  @NonNull
  public final Spinner locationUrlSpinner;

  @NonNull
  public final CheckBox logErpToFile;

  @NonNull
  public final TextView operatorCode;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final Spinner prefixLoopSpinner;

  /**
   * The five profileName radio buttons are each looked up by their own id and stored apart from
   * groupProfileName; bind checks each one on its own, so a layout without any one of them makes
   * bind throw.
   */
  @NonNull
  public final RadioButton profileNameCustom;

  @NonNull
  public final RadioButton profileNameDev;

  @NonNull
  public final RadioButton profileNameProd;

  @NonNull
  public final RadioButton profileNameQa;

  @NonNull
  public final RadioButton profileNameStaging;

  @NonNull
  public final Button removeErpLogFile;

  @NonNull
  public final Button shareLogcatButton;

  @NonNull
  public final CheckBox showVideoAndAudioUrls;

  @NonNull
  public final ToggleButton tbDebugLogging;

  @NonNull
  public final TextView urbanAirshipDeviceId;

  /**
   * Private, so within this class only bind creates instances, and bind passes only views it has
   * already checked are non-null; the constructor just stores the references and does no lookups.
   */
  private SettingsLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView appSignature,
      @NonNull TextView buildNumber, @NonNull TextView cellBaseId, @NonNull TextView cellNetworkId,
      @NonNull TextView cellSystemId, @NonNull TextView cellTower, @NonNull LinearLayout cellTowerVg,
      @NonNull Button crashButton, @NonNull EditText customProfileName,
      @NonNull TextView deviceModel, @NonNull TextView devicePremium,
      @NonNull CheckBox displayUplynkPopup, @NonNull Button endOfLifeButton,
      @NonNull RadioGroup groupProfileName, @NonNull CheckBox isCellularDefinitionBlocked,
      @NonNull CheckBox isDebugPremium, @NonNull Spinner locationUrlSpinner,
      @NonNull CheckBox logErpToFile, @NonNull TextView operatorCode,
      @NonNull TextView operatorName, @NonNull Spinner prefixLoopSpinner,
      @NonNull RadioButton profileNameCustom, @NonNull RadioButton profileNameDev,
      @NonNull RadioButton profileNameProd, @NonNull RadioButton profileNameQa,
      @NonNull RadioButton profileNameStaging, @NonNull Button removeErpLogFile,
      @NonNull Button shareLogcatButton, @NonNull CheckBox showVideoAndAudioUrls,
      @NonNull ToggleButton tbDebugLogging, @NonNull TextView urbanAirshipDeviceId) {
    this.rootView = rootView;
    this.appSignature = appSignature;
    this.buildNumber = buildNumber;
    this.cellBaseId = cellBaseId;
    this.cellNetworkId = cellNetworkId;
    this.cellSystemId = cellSystemId;
    this.cellTower = cellTower;
    this.cellTowerVg = cellTowerVg;
    this.crashButton = crashButton;
    this.customProfileName = customProfileName;
    this.deviceModel = deviceModel;
    this.devicePremium = devicePremium;
    this.displayUplynkPopup = displayUplynkPopup;
    this.endOfLifeButton = endOfLifeButton;
    this.groupProfileName = groupProfileName;
    this.isCellularDefinitionBlocked = isCellularDefinitionBlocked;
    this.isDebugPremium = isDebugPremium;
    this.locationUrlSpinner = locationUrlSpinner;
    this.logErpToFile = logErpToFile;
    this.operatorCode = operatorCode;
    this.operatorName = operatorName;
    this.prefixLoopSpinner = prefixLoopSpinner;
    this.profileNameCustom = profileNameCustom;
    this.profileNameDev = profileNameDev;
    this.profileNameProd = profileNameProd;
    this.profileNameQa = profileNameQa;
    this.profileNameStaging = profileNameStaging;
    this.removeErpLogFile = removeErpLogFile;
    this.shareLogcatButton = shareLogcatButton;
    this.showVideoAndAudioUrls = showVideoAndAudioUrls;
    this.tbDebugLogging = tbDebugLogging;
    this.urbanAirshipDeviceId = urbanAirshipDeviceId;
  }

  /**
   * Returns the root held since construction; the covariant ScrollView return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException after the tree has been inflated.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because LayoutInflater would
    // otherwise return parent instead of the new root, and bind needs the root itself; passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the new root becomes the last child of parent.
      parent.addView(root);
    }
    // A layout file that lacks any required id fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree that holds all the ids below and has a ScrollView root. Each found view
   * is cast to its local variable's type at assignment, so a view with the right id but another
   * class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips the remaining
    // lookups and the constructor call and lands on the error path below, while success returns
    // from inside the block.
    missingId: {
      id = R.id.app_signature;
      TextView appSignature = ViewBindings.findChildViewById(rootView, id);
      if (appSignature == null) {
        break missingId;
      }

      id = R.id.build_number;
      TextView buildNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildNumber == null) {
        break missingId;
      }

      id = R.id.cell_base_id;
      TextView cellBaseId = ViewBindings.findChildViewById(rootView, id);
      if (cellBaseId == null) {
        break missingId;
      }

      id = R.id.cell_network_id;
      TextView cellNetworkId = ViewBindings.findChildViewById(rootView, id);
      if (cellNetworkId == null) {
        break missingId;
      }

      id = R.id.cell_system_id;
      TextView cellSystemId = ViewBindings.findChildViewById(rootView, id);
      if (cellSystemId == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still holds R.id.cell_tower when control reaches
      // the error path, so only cell_tower is named even if urban_airship_device_id further down
      // is missing too.
      id = R.id.cell_tower;
      TextView cellTower = ViewBindings.findChildViewById(rootView, id);
      if (cellTower == null) {
        break missingId;
      }

      id = R.id.cell_tower_vg;
      LinearLayout cellTowerVg = ViewBindings.findChildViewById(rootView, id);
      if (cellTowerVg == null) {
        break missingId;
      }

      id = R.id.crash_button;
      Button crashButton = ViewBindings.findChildViewById(rootView, id);
      if (crashButton == null) {
        break missingId;
      }

      id = R.id.custom_profile_name;
      EditText customProfileName = ViewBindings.findChildViewById(rootView, id);
      if (customProfileName == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_premium;
      TextView devicePremium = ViewBindings.findChildViewById(rootView, id);
      if (devicePremium == null) {
        break missingId;
      }

      // This id and the other camel-case ones, such as isDebugPremium, are R.id constants named
      // after the ids as spelled in the layout; renaming one in the XML removes the constant and
      // breaks compilation here.
      id = R.id.displayUplynkPopup;
      CheckBox displayUplynkPopup = ViewBindings.findChildViewById(rootView, id);
      if (displayUplynkPopup == null) {
        break missingId;
      }

      id = R.id.end_of_life_button;
      Button endOfLifeButton = ViewBindings.findChildViewById(rootView, id);
      if (endOfLifeButton == null) {
        break missingId;
      }

      id = R.id.group_profile_name;
      RadioGroup groupProfileName = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileName == null) {
        break missingId;
      }

      id = R.id.isCellularDefinitionBlocked;
      CheckBox isCellularDefinitionBlocked = ViewBindings.findChildViewById(rootView, id);
      if (isCellularDefinitionBlocked == null) {
        break missingId;
      }

      id = R.id.isDebugPremium;
      CheckBox isDebugPremium = ViewBindings.findChildViewById(rootView, id);
      if (isDebugPremium == null) {
        break missingId;
      }

      id = R.id.location_url_spinner;
      Spinner locationUrlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationUrlSpinner == null) {
        break missingId;
      }

      id = R.id.log_erp_to_file;
      CheckBox logErpToFile = ViewBindings.findChildViewById(rootView, id);
      if (logErpToFile == null) {
        break missingId;
      }

      id = R.id.operator_code;
      TextView operatorCode = ViewBindings.findChildViewById(rootView, id);
      if (operatorCode == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.prefix_loop_spinner;
      Spinner prefixLoopSpinner = ViewBindings.findChildViewById(rootView, id);
      if (prefixLoopSpinner == null) {
        break missingId;
      }

      id = R.id.profile_name_custom;
      RadioButton profileNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (profileNameCustom == null) {
        break missingId;
      }

      id = R.id.profile_name_dev;
      RadioButton profileNameDev = ViewBindings.findChildViewById(rootView, id);
      if (profileNameDev == null) {
        break missingId;
      }

      id = R.id.profile_name_prod;
      RadioButton profileNameProd = ViewBindings.findChildViewById(rootView, id);
      if (profileNameProd == null) {
        break missingId;
      }

      id = R.id.profile_name_qa;
      RadioButton profileNameQa = ViewBindings.findChildViewById(rootView, id);
      if (profileNameQa == null) {
        break missingId;
      }

      id = R.id.profile_name_staging;
      RadioButton profileNameStaging = ViewBindings.findChildViewById(rootView, id);
      if (profileNameStaging == null) {
        break missingId;
      }

      id = R.id.remove_erp_log_file;
      Button removeErpLogFile = ViewBindings.findChildViewById(rootView, id);
      if (removeErpLogFile == null) {
        break missingId;
      }

      id = R.id.share_logcat_button;
      Button shareLogcatButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLogcatButton == null) {
        break missingId;
      }

      id = R.id.showVideoAndAudioUrls;
      CheckBox showVideoAndAudioUrls = ViewBindings.findChildViewById(rootView, id);
      if (showVideoAndAudioUrls == null) {
        break missingId;
      }

      id = R.id.tb_debug_logging;
      ToggleButton tbDebugLogging = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugLogging == null) {
        break missingId;
      }

      id = R.id.urban_airship_device_id;
      TextView urbanAirshipDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (urbanAirshipDeviceId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null; the cast throws
      // ClassCastException if the given root is not a ScrollView.
      return new SettingsLayoutBinding((ScrollView) rootView, appSignature, buildNumber, cellBaseId,
          cellNetworkId, cellSystemId, cellTower, cellTowerVg, crashButton, customProfileName,
          deviceModel, devicePremium, displayUplynkPopup, endOfLifeButton, groupProfileName,
          isCellularDefinitionBlocked, isDebugPremium, locationUrlSpinner, logErpToFile,
          operatorCode, operatorName, prefixLoopSpinner, profileNameCustom, profileNameDev,
          profileNameProd, profileNameQa, profileNameStaging, removeErpLogFile, shareLogcatButton,
          showVideoAndAudioUrls, tbDebugLogging, urbanAirshipDeviceId);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a package:type/entry name such as <package>:id/cell_tower, and throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
