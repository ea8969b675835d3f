/*
 * Radio group for the host type, offering identifier, IPv4 and IPv6 entries plus a blank dummy
 * entry used when mapping is off. refData turns the listener flag off, sets the selection from the
 * configuration's host type string, and turns the flag back on at the end. The selection seen
 * after the first refData becomes the baseline _selType that isChgHost compares with. getHostType
 * turns the selected key back into the configuration's string.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

public class SJctrEditEnviromentalSetHostTypeDataModel extends SJctrRadioButtonGroupDataModel implements SJctrEncryptionKeyDef {
     public static final String KEY_IDENTIFER = "COM_IDENTIFIER";

     public static final String KEY_IPV4 = "COM_IPV4";
     public static final String KEY_IPV6 = "COM_IPV6";
     public static final String KEY_DUMMY = "COM_DUMMY";

     public SJctrEditEnviromentalSetHostTypeDataModel() {

          super();

          add(KEY_IDENTIFER, "IDENTIFIER");

          add(KEY_IPV4, "IPV4");
          add(KEY_IPV6, "IPV6");

     }




     /**
      * Key selected after the first refData; it is kept as the baseline for isChgHost.
      */
     public String _selType = null;
     /*--------------------------------------------------*/
     /** データセット									*/
     /*--------------------------------------------------*/
     public void refData(boolean bMapping,
               SJctrConfiguration data) {

          setEnableListener(false);

          // Only while nothing is selected yet, the entries are added again with guidance text as
          // labels, and the dummy entry is added with a blank label.
          if (getSelect() == null) {
          add(KEY_IDENTIFER, getComUtility().getGuidance("IDENTIFIER"));

          add(KEY_IPV4, getComUtility().getGuidance("IPV4"));
          add(KEY_IPV6, getComUtility().getGuidance("IPV6"));

          add(KEY_DUMMY, "");

          setRadioBtnEnable(true);

          }

          if (bMapping) {

               // Maps "Identifier", "IPv4" and "IPv6" to their keys; any other string leaves the
               // current selection as it was.
               if (data.getHosttype().equals("Identifier")) {

               setSelect(KEY_IDENTIFER);
               } else if (data.getHosttype().equals("IPv4")) {
               setSelect(KEY_IPV4);
               } else if (data.getHosttype().equals("IPv6")) {
               setSelect(KEY_IPV6);
               }

               setRadioBtnEnable(true);

          } else {

               // With mapping off the dummy entry is selected and every button, the dummy
               // included, is disabled.
               setSelect(KEY_DUMMY);
               setRadioBtnEnable(false);
          }

          if (_selType == null) {
               _selType = getSelect();
          }


     setEnableListener(true);

     }

     /*--------------------------------------------------*/
     /** ボタンの状態設定								*/
     /*--------------------------------------------------*/
     private void setRadioBtnEnable(boolean bFlg) {
          setEnable(KEY_IDENTIFER, bFlg);
          setEnable(KEY_IPV4, bFlg);
          setEnable(KEY_IPV6, bFlg);

          setEnable(KEY_DUMMY, bFlg);
     }

     public String getHostType() {
          String rtn = "";

          // Reverses the mapping in refData; for example KEY_IPV6 gives "IPv6" and the dummy key
          // gives an empty string. A selection must exist, since equals is called on it.
          if (getSelect().equals(KEY_IDENTIFER)) {
               rtn = "Identifier";
          } else if (getSelect().equals(KEY_IPV4)) {
               rtn = "IPv4";
          } else if (getSelect().equals(KEY_IPV6)) {
               rtn = "IPv6";
          }

          return rtn;
     }

     public boolean isChgHost() {

          // True when the current key differs from the first one recorded, for example IPv4
          // changed to Identifier.
          return !(_selType.equals(getSelect()));

     }


}
