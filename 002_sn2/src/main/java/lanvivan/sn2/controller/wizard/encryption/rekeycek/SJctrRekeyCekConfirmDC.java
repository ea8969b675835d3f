/*
 * Confirmation data controller for CEK rekey. checkPreConstructData reads the encryption key info
 * cached in the wizard window and validates it step by step. At the first failed step it shows an
 * error dialog and returns false. On success it caches one confirmation object under
 * KEY_CLASS_REKEYCEKCONFIRMDATA. getConfirmData reads the entry under that key and returns it
 * mapped by the key's class name, or returns an empty map and logs a warning when none is found.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/* リキーCEK確認画面
 * 
 */
public class SJctrRekeyCekConfirmDC extends SJctrConfirmDataController 
	implements SJctrEncryptionKeyDef{
	
	 public SJctrRekeyCekConfirmDC() throws SJcException {
		super(17871138);
	}
	 
	 
	/**
	 * ＜概略＞ 確認データ構築前のチェックを行い、問題なければ確認データを構築する。
	 * @return true:チェックOK
	 */
	public boolean checkPreConstructData() {
		boolean bRet = true;
		
		//EncryptionKeyInfoMgrが取得されていること
		List<SJmoEncryptionKeyInfoMgr> wkMgrList = (List<SJmoEncryptionKeyInfoMgr>)getWizardWindow().getCache(SJmoGetEncryptionKeyInfoMgr.class);
		// A null list and an empty list are rejected separately, with the same dialog code 105460.
		if (wkMgrList == null){
	   		SJctrEncryptionKeysUtility.createErrorDialog(105460);
	   		bRet = false;
	   		return bRet;
	   	}
	   	if (wkMgrList.size()<= 0){
	   		SJctrEncryptionKeysUtility.createErrorDialog(105460);
	   		bRet = false;
	   		return bRet;
	   	}
		//EncryptionKeyInfoMgrの鍵世代情報が0でないこと
		SJmoEncryptionKeyInfoMgr wkMgr = (SJmoEncryptionKeyInfoMgr)wkMgrList.get(0);
		SJmoEncryptionKeyGenerationInfo wkGene = (SJmoEncryptionKeyGenerationInfo)wkMgr.getGenerationInfo();
		// A generation value of 0 stops the check with 105493 before any key lists are inspected.
		if (wkGene.getIEncKeyGenerationInfo() == 0 ){
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			bRet = false;
			return bRet;
		}
        //KEKの鍵生成チェック＆エラーチェック
		SJctrEncryptionKeysUtility.chkKekKey(wkMgrList);
		//CEKが1件以上存在すること
		if (wkMgr.getAlEncryptionKeyInfoCEK().size() <= 0){
	   		SJctrEncryptionKeysUtility.createErrorDialog(105496);
	   		bRet = false;
	   		return bRet;
	   	}
		//CEKの個数とfreeの個数比較
		int wkCekNum = wkMgr.getAlEncryptionKeyInfoCEK().size();
		List<SJmoEncryptionKeyInfoDEK> wkDekList = wkMgr.getAlEncryptionKeyInfoDEK();
		List<SJmoEncryptionKeyInfoDEK> wkFreeList = new ArrayList<SJmoEncryptionKeyInfoDEK>();
		
		for (int i = 0; i < wkDekList.size(); i++){
			if (((SJmoEncryptionKeyInfoDEK)wkDekList.get(i)).getIKeyKind() == 0){
				wkFreeList.add(wkDekList.get(i));
			}
		}
		if (wkCekNum <= wkFreeList.size()){
			//OK ConfirmDataに値セット
			createConfirmData();
		}else{
			SJctrEncryptionKeysUtility.createErrorDialog(105495);
			bRet = false;
			return bRet;
		}
		return bRet;
	}
	/**
	 * ＜概略＞ 確認データをキャッシュに構築する。
	 *
	 */
	private void createConfirmData(){
		//新しく確認用データセット要の確認用データオブジェクトを作る
		SJctrRekeyCekConfirmData confirmData =
			new SJctrRekeyCekConfirmData();
		//内包データ
		List<SJctrRekeyCekConfirmData> confirmDataList =
			new ArrayList<SJctrRekeyCekConfirmData>();
		// The cached list always holds exactly one confirmation object, which carries no fields.
		confirmDataList.add(confirmData);
		//キャッシュデータのcacheClassをadd
		getWizardWindow().putCache(KEY_CLASS_REKEYCEKCONFIRMDATA, confirmDataList);

	}
	/**
	 * ＜概略＞ ＤＰ→ウィザードウィンドウに渡す確認情報を設定する。
	 *  ウィザードウィンドウからマニュアル発行を行う際 ウィザードウィンドウではラベルのクラス名が必用なので 必ずフル
	 * 確認用DCクラスのgetConfirmData()では
	 * ラベル用のクラス名を正しく渡す必要があるため、こういうかたちになっています。
	 * @return Map<クラス名文字,確認用データ実体格納List>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, List<?>> getConfirmData(){
		//pack用
		Map<String, List<?>> map = new HashMap<String,List<?>>();
		//cacheデータ取得
		List<?> confirmDataList = getCache(KEY_CLASS_REKEYCEKCONFIRMDATA);
		// A missing or empty list leaves the map empty and only logs a warning.
		if(confirmDataList != null && confirmDataList.size() != 0){
			map.put(KEY_CLASS_REKEYCEKCONFIRMDATA.getName(), confirmDataList);
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"getConfirmData","confirmDataList not found");
		}
		return map;
	}

}
