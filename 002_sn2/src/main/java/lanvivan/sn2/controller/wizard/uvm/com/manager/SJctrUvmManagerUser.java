package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;

/**
 * SJctrUvmManagerを使用するクラス<br>
 * 
 * <p>
 * 呼び出して自分に合ったクラスを取り出す<br>
 * </p>
 *
 */
public interface SJctrUvmManagerUser {
	
	/**
	 * 指定UVMを追加する<br>
	 * 
	 * <p>
	 * getでとる場合はこの際に呼び出していたほうがいい。<br>
	 * 関連のMGRが作ったデータの利用する場合、同じグループに入っている必要があることに注意
	 * </p>
	 * @param managerClass 追加するクラス
	 */
	public void addManager(Class<? extends SJctrUvmManager> managerClass);

	/**
	 * 指定UVMを取り出す
	 * @param <T> 取り出すジェネリクス
	 * @param managerClass 取り出すUVMマネージャークラス
	 * @return SJctrUvmManagerを継承した指定UVMマネージャ
	 */
	public <T extends SJctrUvmManager> T getManager(Class<T> managerClass);
	
	/**
	 * このUVMが管理するMGRが持つModel情報を戻す<br>
	 * 
	 * <p>
	 * 同じDirectを持つMGRがある可能性があるのでそのフィルター用に<br>
	 * </p>
	 * @return MGRが持つModel情報
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect();
	
	/**
	 * 取得したデータを分割しMGRを生成。
	 * @param dataMap 取り出したデータが入ったMap
	 */
	public void divideManagerData(Map<SJctrGetDirectWrapper, List<?>> dataMap);	
	
}
