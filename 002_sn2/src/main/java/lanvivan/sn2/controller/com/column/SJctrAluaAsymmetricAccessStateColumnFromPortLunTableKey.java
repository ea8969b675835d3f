/*
 * Serves the asymmetric-access-state column for rows keyed by port-LUN table keys, replacing the
 * key with its port-LUN detail before the parent's data lookup.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ALUAのAsymmetric Access Stateの情報を取得する。
 */
public class SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey extends SJctrAluaAsymmetricAccessStateColumnFromPortLunDetail {

	/**
	 * コンストラクタ。
	 * 
	 * @param key カラム名
	 */
	public SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(String key) {
		super(key);	
	}

	
	/**
	 * 利用するモデルのデータの取得。
	 * 
	 * @param index インデックス
	 * @param modelData 全ての種類のビジネスモデルのデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPortLunTableKey portLunTableKey = (SJctrPortLunTableKey)index;
		// The detail itself is passed as the index, so the parent receives the port-LUN detail
		// instead of the table key.
		SJmoPortLunDetail portLunDetail = portLunTableKey.getPortLunDetail();
		// インデックスがその情報そのものなのでそのデータを処理する。
		return super.getNeedModelData(portLunDetail, modelData);
	}
	
}
