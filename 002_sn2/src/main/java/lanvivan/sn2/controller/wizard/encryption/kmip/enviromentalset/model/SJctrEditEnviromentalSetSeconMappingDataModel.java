/*
 * Drives the enable/disable radio group for linking to the secondary KMIP server. refData sets
 * which choices are enabled and which one is selected, working in order from the secondary
 * configuration, the mapping flag, the primary configuration's protect setting and the cached key
 * generation info, with each later step overriding the earlier ones. User selections fire
 * SELECT_MAPPING_SECON.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * マッピングラジオグループのデータモデルクラス
 */
public class SJctrEditEnviromentalSetSeconMappingDataModel extends SJctrRadioButtonGroupDataModel implements SJctrEncryptionKeyDef{
	/** 有効 */
	public final static String KEY_ENABLE = "COM_ENABLE";
	/** 無効 */
	public final static String KEY_DISABLE = "COM_DISABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrEditEnviromentalSetSeconMappingDataModel(){
		// ラジオボタン追加
		this.add(KEY_ENABLE, "ENABLE");
		this.add(KEY_DISABLE, "DISABLE");

		this.initListener();
	}

	/**
	 * リスナ初期化
	 */
	private void initListener(){
		/** 選択リスナ */
		this.addItemSelectListener(new SJctrItemSelectListener(){
            /**
             * 選択したボタンのイベント処理
             * 
             * @param e	選択リスナイベント
             */
			@SuppressWarnings("rawtypes")
			public void selectChanged(SJctrItemSelectEvent e) {
				// Events whose isSelect is false are ignored, so only a selection sends
				// SELECT_MAPPING_SECON.
				if(e.isSelect()){
					fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_MAPPING_SECON);
				}// if
			}
		});
	}// initListener

	/**
	 * 構成情報からデータモデルに値をセット
	 *
	 * @param  bMapping	true:サーバ連携する false:サーバ連携しない
	 * @param  data		KMIPサーバ構成定義情報(二次)
	 * @param  data_P	KMIPサーバ構成情報
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void refData(boolean bMapping, SJctrConfiguration data,SJctrConfiguration data_P){
		// The listener stays off while refData calls setSelect, so the selections made in code
		// below send no SELECT_MAPPING_SECON; it is switched back on at the end.
		this.setEnableListener(false);

		/** データモデルにデータが存在しない場合 */
		if(this.getSelect() == null){
			// ラジオボタン追加
			this.add(KEY_ENABLE, this.getComUtility().getGuidance("ENABLE"));
			this.add(KEY_DISABLE, this.getComUtility().getGuidance("DISABLE"));

			this.setEnable(KEY_ENABLE, true);
			this.setEnable(KEY_DISABLE, true);

			// The initial choice follows data.getEnabled only when nothing is selected yet, so
			// later refData calls keep the user's choice unless a rule below overrides it.
			if(data.getEnabled()){
				this.setSelect(KEY_ENABLE);
			}else{
				this.setSelect(KEY_DISABLE);
			}// if - else
		}// if

		// With no server link, both choices are greyed out and DISABLE is forced.
		if(!bMapping){
			this.setEnable(KEY_ENABLE, false);
			this.setEnable(KEY_DISABLE, false);

			this.setSelect(KEY_DISABLE);
		}else{
			this.setEnable(KEY_ENABLE, true);
			this.setEnable(KEY_DISABLE, true);
		}// if - else

		// 一次設定保護チェック
		if(data_P.isProtect()){
			// A protected primary configuration forces ENABLE and leaves only that choice enabled,
			// overriding the forced DISABLE above even when bMapping is false.
			this.setEnable(KEY_ENABLE, true);
			this.setEnable(KEY_DISABLE, false);

			this.setSelect(KEY_ENABLE);
		}// if

		// 暗号キー鍵生成方式チェック
		List encInfList = this.getDataController().getProxy().getCache(SJmoGetEncryptionKeyInfoMgr.class);
		// For a non-KEK key list, the first cached entry's generation info is read, so the list
		// must hold at least one entry here; values 4 and 5 grey out both choices but leave the
		// selection unchanged.
		if(!SJctrEncryptionKeysUtility.isKekKey(encInfList)){
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) encInfList.get(0);
			SJmoEncryptionKeyGenerationInfo geneInfo =mgr.getGenerationInfo();
			if(geneInfo != null){
				int keyGenerate = geneInfo.getIEncKeyGenerationInfo();
				if(keyGenerate == 4 || keyGenerate == 5){
					this.setEnable(KEY_ENABLE, false);
					this.setEnable(KEY_DISABLE, false);
				}// if
			}// if
		}// if

		this.setEnableListener(true);
	}// refData

	/**
	 * KMIPサーバ二次連携有無(有効/無効)を返す
	 * 
	 * @return true:有効 false:無効
	 */
	public boolean isEnable(){
		boolean rtn = false;
		// マッピング有効
		if(this.getSelect().equals(KEY_ENABLE)){
			rtn = true;
		}// if
		return rtn;
	}// isEnable
}
