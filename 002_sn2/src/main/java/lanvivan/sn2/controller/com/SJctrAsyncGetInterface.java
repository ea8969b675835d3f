package lanvivan.sn2.controller.com;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 時間のかかるModelデータ取得を行う画面のインターフェース
 * ({@link SJctrDataController#createAsyncGet(SJctrAsyncGetInterface)}で使う)。
 */
public interface SJctrAsyncGetInterface {

	/**
	 * 取得するModelデータの条件を返す。
	 * @return 取得条件
	 */
	Set<SJctrGetDirectWrapper> getModelRequest();

	/**
	 * 取得に要する時間の見積もり(秒)を返す。
	 * @return 時間
	 */
	int getTurnAroundTime();

	/**
	 * 取得したModelデータを受け取る。
	 * @param map 取得結果
	 */
	void setModelData(Map<SJctrGetDirectWrapper, List<?>> map);
}
