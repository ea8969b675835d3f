/*
 * Rewrites message IDs through a fixed mapping table. The static block turns each ExchangeList
 * pair into a map entry from an original function, module and message ID triple to its
 * replacement. exchange(SJcMessage) reads the message's three IDs as integers, looks them up and,
 * on a match, builds a new SJcMessage with the replacement IDs and the original arguments.
 * exchange(SJcException) applies the same lookup to the exception's message and stores the result
 * back into that exception.
 */
package lanvivan.sn2.controller.com;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/** メッセージを変換するためのユーティリティクラス。
 * getMsg_id()などで判断に使用しているメッセージIDが変更されたときに一時的に値を変換する。
 *
 */
public class SJctrMessageExchanger{
    /** 変換リスト
     *  この配列は取得元msg_idと変換後のmsg_idの組みで構成する。
     */
    static int[][][] ExchangeList = {
        {{0,    1, 5014}, {201, 22, 205147}},
        {{201, 22,205147}, {201, 22, 205148}},
    };

	static Map<MsgId, MsgId> ExchangeMap = new HashMap<MsgId, MsgId>(ExchangeList.length);

	static{
		for (final int[][] entry : ExchangeList){
			MsgId beforMsg = new MsgId(entry[0][0], entry[0][1], entry[0][2]);
			MsgId afterMsg = new MsgId(entry[1][0], entry[1][1], entry[1][2]);
			// A later row with the same source triple replaces an earlier one. Each lookup is a
			// single step, so 0/1/5014 becomes 201/22/205147 and is not carried on to 205148 in
			// the same call.
			ExchangeMap.put(beforMsg, afterMsg);
		}
	}

	/**
	 * Map key in which equals compares all three IDs and hashCode uses only msg, which keeps the
	 * two consistent because equal keys always share msg.
	 */
	static class MsgId{
	    int func;
	    int module;
	    int msg;
	    MsgId(int _func, int _module, int _msg){
	        func = _func;
	        module = _module;
            msg = _msg;
	    }

	    @Override
	    public boolean equals(Object other){
	        boolean ret = false;

	        if(other instanceof MsgId){
	            MsgId in = (MsgId)other;
	            ret = (func == in.func && module == in.module && msg == in.msg);
	        }

            return ret;
	    }

        @Override
        public int hashCode(){
            return msg;
        }

	}

	/** 変換リスト定義に基づいてメッセージID、メッセージ引数、メジャーリング引数をコピーした新規のSJcMessageを返す。
	 *  定義にないメッセージIDの場合は変換せずそのまま返す。
	 *
 	 *  @param in SJcMessageを指定
 	 *  @return SJcMessageを返す
	 */
	public static SJcMessage exchange(SJcMessage in){
	    int func = Integer.valueOf(in.getFunctionID());
	    int module = Integer.valueOf(in.getModuleID());
	    int msg = Integer.valueOf(in.getMsgID());

	    MsgId source = new MsgId(func, module, msg);
	    MsgId change = ExchangeMap.get(source);

        // With no mapping the same instance comes back, not a copy.
        SJcMessage ret = in;
	    if (change != null){
	        ret = new SJcMessage(
                    String.valueOf(change.func),
                    String.valueOf(change.module),
                    String.valueOf(change.msg),
                    in.getMsg_argument(),
                    in.getMeansure_argument());
	    }

	    return ret;
	}

	/** 渡された例外のメッセージIDが、変換リスト定義に基づいた変換後の値になるようにSJcExceptionを変更する。
	 *  定義にないメッセージIDの場合は変更せずそのまま返す。
	 *
 	 *  @param e SJcExceptionを指定
 	 *  @return SJcExceptionを返す
	 */
	public static SJcException exchange(SJcException e){
	    SJcMessage msg = exchange(e.getMsg());
	    // The exception is changed in place and the same instance is returned.
	    e.setMsg(msg);

	    return e;
	}

}
