/*
 * A serializable holder passed from the wizard to the confirm controller. It carries the CHAP
 * users with target info to add, and a map from model class names to cached data lists.
 * setNeedData fills that map for the port attribute, port detail and iSCSI target info classes;
 * SJctrAddChapUsersConfirmDC copies the map into its proxy cache and reads those lists back by
 * class name.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
 * 機能 ：CHAPユーザ追加確認DCに渡すデータ
 */
public class SJctrAddChapUsersConfirmData implements Serializable {

  /**
   * 機能 ：Serial ID
   */
  private static final long serialVersionUID = 5031247139054777645L;
  
  /**
   * 機能 ：追加のCHAPユーザ情報
   */
  private List<SJctrChapUserWithTgInfo> addchapUserlInfo = new ArrayList<SJctrChapUserWithTgInfo>();

  /**
   * 必要なデータ 
   */
  private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
  
  /**
   * 機能 ：追加のCHAPユーザ情報設定
   */
  public void setAddChapUserInfo(List<SJctrChapUserWithTgInfo> addChapUserinfo) {
    // The caller's list is stored by reference, so later changes to it show here and in the
    // request that SJctrAddChapUsersAC builds.
    addchapUserlInfo = addChapUserinfo;
  }
  
  /**
   * 追加のCHAPユーザ情報取得
   */
  public List<SJctrChapUserWithTgInfo> getAddChapUserInfo() {
    return addchapUserlInfo;
  }
  
  /** 
   * 必要なデータ を設定
   * @param dc SJctrDataController
   */
  public void setNeedData(SJctrDataController dc) {
    // These three classes are the ones whose lists SJctrAddChapUsersConfirmDC later reads from the
    // map by class name.
    List<Class<?>> cacheModelList = Arrays.asList(SJmoGetPortAttributeInfo.class,SJmoGetPortDetail.class, SJmoGetPortIscsiTargetInfo.class);
    // The field's own map is passed, so the utility fills it in place.
    SJctrIscsiUtility.setNeedDataMap(dc, cacheModelList, needDataMap);
  }
  
  /**
   * 必要なデータ を取得
   * @return Map<String, List<?>>
   */
  public Map<String, List<?>> getNeedDataMap() {
    // The live map is returned, and the confirm controller copies all its entries into the proxy
    // cache.
    return needDataMap;
  }
  
  
}
