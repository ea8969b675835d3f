package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;

/**
 * ユーザウィザード管理(MGRモデル)コントローラで使用するインターフェース。<br>
 * 
 * <p>
 * <b>1.取り出すデータを{@link #getModelDirect()}に実装</b><br>
 * <b>2.{@link #divideModelData(Map)}で取り出したデータをMGRの形に整えて保持</b><br>
 * <b>3.{@link #initialize()}で必要な初期化</b><br>
 * を行う。<br>
 * </p>
 *
 */
public interface SJctrUvmManager extends Serializable {

	/**
	 * 関連しているMGRリストの戻す<br>
	 * 
	 * <p>
	 * 各MGRはこのMGRに関連するMGRが作ったデータを使用する場合、作ってくれるMGRを戻さないとぬけてしまう。<br>
	 * </p>
	 * @return 関連MGRを戻す
	 */
	public List<Class<? extends SJctrUvmManager>> getRelatedManager();
	
	/**
	 * 関連MGRのセッター
	 * 
	 * @param relatedManagerMap 関連MGRリスト
	 */
	public void setRelatedManager(Map<Class<? extends SJctrUvmManager>, SJctrUvmManager> relatedManagerMap);
	
	/**
	 * MGRを取り出すのに必要なモデルとパラメータを戻す。
	 * @return 取り出すモデールラッパーのリスト
	 */
	public List<SJctrGetDirectWrapper> getModelDirect();
	
	/**
	 * 取得したデータを分割しMGRを生成。
	 * @param models 取り出したデータが入ったMap
	 */
	public void divideModelData(Map<String, List<?>> models);
	
	/**
	 * MGRの初期化を行う。<br>
	 * <font color="red">まだ設定するMGRが設定されていない場合、ここでThrowしたほうがいい。</font>
	 * @throws SJcException 初期化異常がある場合
	 */
	public void initialize() throws SJcException;
	
	/**
	 * DataでAllBoxが必要な場合に設定する。
	 * @param dataController データコントローラ
	 */
	public void setDataController(SJctrDataController dataController);
}
