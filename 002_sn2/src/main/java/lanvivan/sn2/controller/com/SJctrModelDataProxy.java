/*
 * Fetches model data for the controller, serving cache-mode requests from a cache map and sending
 * the rest to the agent in one batch. getDataInf clears the per-call result map and splits the
 * requested wrappers into cache hits and misses. It then calls the agent for the misses, checks
 * that one result list came back per request, stores cache-mode results in the cache and puts
 * every result into the result map. setCacheMap must supply the cache map before getCache or
 * putCache are used, because the field starts as null, while the private cache helpers skip
 * caching when it is null.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;

/** Modelデータ取得 代理クラス。
 *  キャッシュデータを管理する。
 */
public class SJctrModelDataProxy {

	/** キャッシュマップ<br>
	 *  データはイミュータブルオブジェクトとする<br>
	 *  リストもunmodifiableList()でラップ<p>
	 *
	 *  key: キャッシュキー(リソースクラス名)<br>
	 *  value: データのリスト
	 */
	@SuppressWarnings("rawtypes")
	private Map<String, List<?>> cacheDataMap;

	/** リソースユーティリティを使用しているクラスリスト */
	private LinkedHashSet<String> rscUtilClsSet;

	/** SJmoGetAgent */
	private SJmoGetAgent getAgent;

	/** 取得データマップ<br>
	 *  こちらはリスト自体をイミュータブルとする<br>
	 *  個々の要素もイミュータブルオブジェクト推奨<p>
	 *
	 *  key:入力元(GetDirect)<br>
	 *  value:データのリスト
	 */
	@SuppressWarnings("rawtypes")
	private Map<SJctrGetDirectWrapper, List<?>> modelDataMap;

	/** コンストラクタ
	 *
	 * @param agent SJmoGetAgent
	 * @throws IllegalArgumentException agentがnull
	 */
	public SJctrModelDataProxy(SJmoGetAgent agent){
		// A null agent is rejected here, so getModelData calls it without checking.
		if (agent == null){
			throw new IllegalArgumentException();
		}
        getAgent = agent;

        // The cache map is not created here and is supplied later through setCacheMap.
        modelDataMap = new HashMap<SJctrGetDirectWrapper, List<?>>();
        rscUtilClsSet = new LinkedHashSet<String>();
    }

	/** Modelデータ取得。<br>
	 *  キャッシュデータを取得する
	 *
	 * @param key キャッシュキー(リソースクラス)
	 * @return データのリスト 該当キーが無い場合にはnull
	 */
	public List getCache(Class<?> key){
		return getCache(key.getName());
	}

	/** Modelデータ取得。<br>
	 *  キャッシュデータを取得する
	 *
	 * @param key キャッシュキー(リソースクラス名)
	 * @return データのリスト 該当キーが無い場合にはnull
	 */
	public List getCache(String key){
		return cacheDataMap.get(key);
	}

	/** キャッシュデータマップを取得する。
	 *
	 * @return データマップ
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, List<?>> getCacheMap() {
		return cacheDataMap;
	}

	/** リソースユーティリティを使用しているクラスリストを返す。
	 *
	 * @return リソースユーティリティを使用しているクラスリスト
	 */
	public List<String> getRscUtilClsList() {
		// Returns a copy in insertion order, so callers cannot change the recorded set.
		List<String> ret = new ArrayList<String>(rscUtilClsSet);
		return ret;
	}

	/** リソースケージからデータを取得する。
	 *
	 * @param set model側に渡すInf(GetDirect)
	 * @return Modelデータ
	 * @throws SJcException Modelデータ取得失敗
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<SJctrGetDirectWrapper, List<?>> getDataInf(Collection<SJctrGetDirectWrapper> set) throws SJcException{

		// データマップクリア
        modelDataMap.clear();

        // Order matters: the agent's result lists are matched to these requests by position.
        List<SJctrGetDirectWrapper> inputList = new ArrayList<SJctrGetDirectWrapper>(set.size());
        // キャッシュ確認する対象確認
        for(SJctrGetDirectWrapper wrapper : set){
            // 非キャッシュオブジェクト、キャッシュデータ無しのオブジェクトはリソースケージへ発行
            if (!wrapper.isCacheMode()){
                // 非キャッシュオブジェクト
                inputList.add(wrapper);
            }else{
                // キャッシュオブジェクト取得
                List<?> getList = getCacheData(wrapper);
                // A cache-mode request goes to the agent only when its key has no cached list.
                if (getList == null){
                    // キャッシュデータ無し
                    inputList.add(wrapper);
                }else{
                    // データマップへ
                    setModelDataMap(wrapper, getList);
                }
            }
        }

        // リソースケージ呼び出し
        List<List<?>> outputList = getModelData(inputList);
        //  サイズチェック
        if (inputList.size() != outputList.size()){
            // A count mismatch means results cannot be matched by position, so the call fails and
            // the result map holds only the cache hits.
            SJctrLogUty.info("ModelDataProxy","getDataInf","illegal size:in="+inputList.size()+",out="+outputList.size());
            throw new SJcException();
        }


        // キャッシュオプジェクト格納、データマップ格納
        for(int i=0; i<inputList.size(); i++){
            // For example, requests A (not cached), B (cache hit) and C (cache miss) give
            // inputList [A, C]. outputList[0] belongs to A and outputList[1] to C, and only C is
            // also written to the cache.
            SJctrGetDirectWrapper wrapper = inputList.get(i);
            List<?> getList = outputList.get(i);

            if (wrapper.isCacheMode()){
                // キャッシュオプジェクトへ
                setCacheData(wrapper, getList);
            }

            // データマップへ
            setModelDataMap(wrapper, getList);
        }

        // A read-only view of the live map, which the next getDataInf call clears and refills.
        return getModelDataMap();
    }

	/** リソースケージに対してデータを登録する。<p>
	 *
	 * @param map 登録データ
	 * @throws SJcException
	 */
	@SuppressWarnings("rawtypes")
	public void setDataInf(Map<SJctrGetDirectWrapper, List<?>> map) throws SJcException{
	    // リソースケージ呼び出ししない

	    Set<SJctrGetDirectWrapper> keys;
	    // Only cache-mode entries are stored. The agent is not called and the result map is left
	    // as it is.
	    keys = map.keySet();

		// キャッシュオプジェクト格納
		for (SJctrGetDirectWrapper wrapper : keys){
			List<?> getList = map.get(wrapper);

            if (wrapper.isCacheMode()){
                // キャッシュオプジェクトへ
                setCacheData(wrapper, getList);
            }
		}
	}

	/**データマップを取得する。
	 *
	 * @return データマップ(unmodifiableMap)
	 */
	@SuppressWarnings("rawtypes")
	public Map<SJctrGetDirectWrapper, List<?>> getModelDataMap(){
		return Collections.unmodifiableMap(modelDataMap);
	}

	/** リソースデータを設定する。
	 *
	 * @param key キャッシュキー(リソースクラス)
	 * @param list データ
	 */
	public void putCache(Class<?> key, List<?> list){
		putCache(key.getName(), list);
	}
	/** リソースデータを設定する。
	 *
	 * @param key キャッシュキー(リソースクラス名)
	 * @param list データ
	 */
	@SuppressWarnings("rawtypes")
	public void putCache(String key, List<?> list){
	    // The cache holds a read-only view of the caller's list, so later changes to that list
	    // still show through.
	    List<?> unmodList = Collections.unmodifiableList(list);
		cacheDataMap.put(key, unmodList);
	}

	/**キャッシュデータマップを設定する。
	 *
	 * @param cache データマップ
	 */
	@SuppressWarnings("rawtypes")
	public void setCacheMap(Map<String, List<?>> cache){
		cacheDataMap = cache;
	}

	/** キャッシュデータを取得する。
	 *
	 * @param wrapper オブジェクト
	 * @return Modelデータ
	 */
	@SuppressWarnings("rawtypes")
	private List<?> getCacheData(SJctrGetDirectWrapper wrapper){
		List<Object> retList = null;
		if (cacheDataMap != null){
			// Returns a new modifiable copy of the cached list, or null when there is no cache map
			// or no entry, which getDataInf treats as a miss.
			List<?> getList = cacheDataMap.get(wrapper.getCacheKey());
			if (getList != null){
				retList = new ArrayList<Object>(getList.size());
				retList.addAll(getList);
			}
		}
		return retList;
	}

	/** リソースケージからデータを取得する。
	 *
	 * @param list model側に渡すInf(GetDirect)
	 * @return Modelデータ
	 * @throws SJcException Modelデータ取得失敗
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    private List<List<?>> getModelData(List<SJctrGetDirectWrapper> list) throws SJcException{

        List<SJmoGetDirect> inputList = new ArrayList<SJmoGetDirect>(list.size());
        for(SJctrGetDirectWrapper wrapper : list){
            inputList.add(wrapper.getDirect());
        }

        List<List<?>> outputList = null;

        // With no requests an empty list is returned without calling the agent, so the size check
        // in getDataInf still passes (0 == 0).
        if (inputList.size() != 0){
            // 0件の場合はリソースケージ呼び出しないようにする
            outputList = getAgent.getDataInf(inputList);

        }else{
            outputList = new ArrayList<List<?>>(0);
        }

		return outputList;
	}

	/** キャッシュデータを設定する。
	 *
	 * @param wrapper オブジェクト
	 * @param getList Modelデータ
	 */
	@SuppressWarnings("rawtypes")
	private void setCacheData(SJctrGetDirectWrapper wrapper, List<?> getList){
		if (cacheDataMap != null){
			String key = wrapper.getCacheKey();
			// The list is stored as received. The keys of resource-utility wrappers are also
			// recorded, once each and in insertion order.
			cacheDataMap.put(key, getList);

			if (wrapper.isRscUtil()){
				rscUtilClsSet.add(key);
			}
		}
	}

	/** データマップを設定する。
	 *
	 * @param wrapper オブジェクト
	 * @param getList Modelデータ
	 */
	private void setModelDataMap(SJctrGetDirectWrapper wrapper, List<?> getList){
	    // Every result is wrapped read-only before it enters the result map.
	    List<?> unmodList = Collections.unmodifiableList(getList);

	    modelDataMap.put(wrapper, unmodList);
	}
}
