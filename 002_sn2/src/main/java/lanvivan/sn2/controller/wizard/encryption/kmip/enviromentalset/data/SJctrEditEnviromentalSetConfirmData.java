/*
 * Carries the wizard's confirmation data between steps: the primary configuration, which also
 * reaches the secondary, a 2-way decision flag, and the KMS information list.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;

/**
 *
 * 暗号鍵設定表示情報である
 *
 */
public class SJctrEditEnviromentalSetConfirmData implements Serializable {

	private static final long serialVersionUID = 5551931064328758844L;

	private SJctrConfiguration config;
	private boolean bHM = false;			// 2-way決定
	private List<SJctrCreateKMSInfo> dataList = new ArrayList<SJctrCreateKMSInfo>();

	/**
	 * primary－secondaryのconfigをセットで提供する
	 * @return primary, secondaryの順のconfigリスト
	 */
	public List getConfList() {
		// Always two entries, primary then secondary; setPrimConfig must be called first.
		List<SJctrConfiguration> rtn = new ArrayList<SJctrConfiguration>();
		rtn.add(this.config);
		rtn.add(this.config.getConfSecon());
		return rtn;
	}

	/**
	 * Primaryの設定表示情報をセットする
	 * @param config primaryの設定表示情報
	 */
	public void setPrimConfig(SJctrConfiguration config) {
		this.config = config;
	}

	/**
	 * Primaryの設定情報を取得
	 * @return　primaryの設定情報
	 */
	public SJctrConfiguration getPrimConfig() {
		return this.config;
	}

	/**
	 * ホスト変更の有無を返す
	 * @return	鍵生成方式が4か5で、primaryかsecondaryのホストが変更された場合はtrue, それ以外はfalse
	 */
	public boolean isChgHost() {
		
		// Needs the primary's old policy to be set; only key generation values 4 and 5 can report
		// a host change.
		int keyGenerate = this.getPrimConfig().getOldPolicy().getIEncKeyGenerationInfo();
		// 鍵生成方式が4,5以外ならホスト変更なし
		if (keyGenerate != 4 && keyGenerate != 5) {
			
			return false;
		}
		
		// 変更があればホスト変更あり
		return this.getPrimConfig().isChgHost() | this.getPrimConfig().getConfSecon().isChgHost();
	}

	/**
	 * 2-Way決定フラグをセットする
	 * @param bHM	2-Way決定フラグ
	 */
	public void setBHM(boolean bHM) {
		this.bHM = bHM;
	}

	/**
	 * 2-Way決定フラグを返す
	 * @return	2-Way決定フラグがtrueの場合はtrue,falseの場合はfalse
	 */
	public boolean isBHM() {
		return this.bHM;
	}

	public void setKmsInfo(List<SJctrCreateKMSInfo> dataList) {
		this.dataList = dataList;
	}

	public List<SJctrCreateKMSInfo> getKmsInfo() {
		return this.dataList;
	}
}
