/*
 * Button model for initializing encryption settings. Pressing it fires the SELECT_INITENC message
 * to the environment-setting controller through the item select listener. refData sets the label
 * and decides whether the button is enabled from the encryption key information held in the data
 * controller's cache.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

public class SJctrEditEnviromentalSetInitEncDataModel extends SJctrButtonDataModel {
     public SJctrEditEnviromentalSetInitEncDataModel() {
          initListener();
     }

     private void initListener() {
          addItemSelectListener(new SJctrItemSelectListener() {
               @Override
               public void selectChanged(SJctrItemSelectEvent event) {
                    // Fired for every select event, without checking event.isSelect().
                    fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_INITENC);
               }
          }
          );
     }

     public void refData(boolean bDummy) {
          /** enableListener反映		*/
          super.setEnableListener(false);

          setLabel(getComUtility().getGuidance("INITIALIZE_ENC_SETTING"));

          /** 初期化ボタンの有効/無効判定	*/
          setEnable(false);

          /** 鍵種別取得						*/
          List mgrList = getDataController().getProxy().getCache(SJmoGetEncryptionKeyInfoMgr.class);
          // Only the first entry of the cached key info list is read, so the list must not be
          // empty.
          SJmoEncryptionKeyInfoMgr keyInfo = (SJmoEncryptionKeyInfoMgr) mgrList.get(0);
          // The button becomes enabled only when the generation value is neither 0 nor 5 and
          // isKekKey accepts the list. With a value of 5, for example, it stays disabled whatever
          // the key list holds.
          SJmoEncryptionKeyGenerationInfo geneInfo = keyInfo.getGenerationInfo();

          /** 鍵が無い状態では押せない事を表現			*/
          if (geneInfo.getIEncKeyGenerationInfo() != 0
                    && geneInfo.getIEncKeyGenerationInfo() != 5
                    && SJctrEncryptionKeysUtility.isKekKey(mgrList)) {	// K単鍵 または KK鍵の状態
               setEnable(true);
          }

          // A dummy refresh disables the button after the key check, overriding its result.
          if (bDummy) {
               setEnable(false);
          }

          /** enableListener反映						*/
          super.setEnableListener(true);
     }
}
