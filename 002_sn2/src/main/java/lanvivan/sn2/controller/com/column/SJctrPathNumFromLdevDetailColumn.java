package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
*
*  テーブルカラムに対してパス数の数値表示を行うクラス.<br>
*/
public class SJctrPathNumFromLdevDetailColumn
  extends SJctrColumn
{
	/**
   	 * コンストラクタ.
   	 * 	
 	 *  本クラスでは引数key が コンストラクターの引数である key  を、
 	 *  本パケージSJctrComUtilityの static メソッドの引数に指定して得られる戻り値を、
 	 *  本テーブルタグの 列名とすることを前提としている。
 	 *
 	 * @param key このカラムにセットしたいカラム名に対応するキー 
   	 */
  	public SJctrPathNumFromLdevDetailColumn(String key){
  		super(key);
  	}


	/**
	 * このカラムのテーブルフィルタ種別を返す.<br>
	 * 
	 * @return フィルタ種別(0)<br>
	 * @throws なし。
	 */
	public  int getFilterType() {
		return 0;
	}



	/**
	 * このカラムのソート種別を返す.<br>
	 * 
	 * @return ソート種別(1)<br>
	 * @throws なし。
	 */
	public  int getSortType(){
		return 1;
	}
	
	/**
	* ガイダンスを初期化するメソッド.<br>
	* <br>
	*
	* @param utl ガイダンスデータを保持するクラスインスタンス.<br>
	* @throws なし.<br>
	*/
	public void initGuidance(SJctrComUtility utl){
		super.initGuidance(utl);
    	setLabel(utl.getGuidance("NUM_OF_PATH"));
	}	
	


  /*
   *  テーブルデータの提供に必要なModelクラスを提供.<br>
   *  <ul>
   *   <li> SJmoGetLdevDetail クラス情報を提供する。
   *  </ul>
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
  	List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
      list.add(SJmoGetLdevDetail.class);
      return list;
  }




    /**
     * 当コントローラが担う表示セルのオブジェクト名称を、データからしてかるべき文字列に加工して返す.<br>
     *
     * 引数で与えられたリストの中に、自コンローラが担う行のデータが存在する筈のであるので<br>
     * それを取出し、自コントローラが担っているカラムに表示するに要求される表示文字列を生成し<br>
     * その結果strを返す.<br>
     *
     * @param dataList 表示のために必要なデータが格納されているもの.
     * @return 該当するLDEVのパス数の表示文字列.
     */
	public String toDispString(List<?> dataList){

      // Expects the LDEV detail at index 0; an empty list throws.
      SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
      SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
      return util.toPathDisplay(ldevDetail);
	}

	/**
	 * 表示用セルデータからursort用の人工的な数値を構成する.<br>
	 *
	 * @param   dat 当該セルに対するテーブルデータ
	 * @return  パス数<br>
	 */
	protected   long getNumber(Map<String , Object> dat){

        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)getPrimaryKeyObject(dat);
        return ldevDetail.getILUPathNumber();
	}








}
