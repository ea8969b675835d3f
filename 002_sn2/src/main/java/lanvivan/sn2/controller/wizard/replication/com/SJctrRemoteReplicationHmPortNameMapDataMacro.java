/*
 * Builds twelve fixed lookup tables, each a LinkedHashMap from a Short key to a short label such
 * as "1-A" or "B-L", made of a digit or capital letter, a hyphen and a letter. All twelve are
 * public static final fields created empty and filled once by the single static initializer when
 * the class is first initialized. They form four families of three, base, FUTURE,
 * REMOTE_RAID700_800 and REMOTE_HM700, each with H, M and S variants, and the same key often
 * yields different labels in different tables. Because LinkedHashMap keeps insertion order, the
 * order of the put calls, not the key values, decides the order a caller iterating a table sees.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.LinkedHashMap;

/**
 * Holds only static data and declares no methods or constructor, so the compiler supplies a public
 * no-argument constructor and an instance carries no state; callers reach the tables through the
 * class name. Each field is final only as a reference: the LinkedHashMap behind it stays mutable,
 * so any code that can see a field can put or remove entries, and every other reader sees the
 * change. The maps come from the no-argument LinkedHashMap constructor, so they keep insertion
 * order and a get never moves an entry.
 */
public class SJctrRemoteReplicationHmPortNameMapDataMacro {

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (H_MODEL) **/
	public static final LinkedHashMap <Short,String> PortList_HM800_H_MODEL_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (M_MODEL)  **/
	public static final LinkedHashMap <Short,String> PortList_HM800_M_MODEL_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (S_MODEL)     **/
	public static final LinkedHashMap <Short,String> PortList_HM800_S_MODEL_MAP = new LinkedHashMap<Short,String>();


	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (H_MODEL_FUTURE) **/
	public static final LinkedHashMap <Short,String> PortList_HM800_H_MODEL_FUTURE_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (M_MODEL_FUTURE)  **/
	public static final LinkedHashMap<Short,String> PortList_HM800_M_MODEL_FUTURE_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (S_MODEL_FUTURE)     **/
	public static final LinkedHashMap <Short,String> PortList_HM800_S_MODEL_FUTURE_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (H_MODEL_Remote 700_800系) **/
	public static final LinkedHashMap<Short,String> PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (M_MODEL_Remote 700_800系)  **/
	public static final LinkedHashMap<Short,String> PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (S_MODEL_Remote 700_800系)     **/
	public static final LinkedHashMap<Short,String> PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP = new LinkedHashMap<Short,String>();


	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (H_MODEL_Remote HM700系) **/
	public static final LinkedHashMap<Short,String> PortList_HM800_H_MODEL_REMOTE_HM700_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (M_MODEL_Remote HM700系)  **/
	public static final LinkedHashMap<Short,String> PortList_HM800_M_MODEL_REMOTE_HM700_MAP = new LinkedHashMap<Short,String>();

	/** 接続先情報設定画面の稼動ﾎﾟｰﾄ情報設定画面のﾀﾞｲｱﾛｸﾞ (S_MODEL_Remote HM700系)     **/
	public static final LinkedHashMap<Short,String> PortList_HM800_S_MODEL_REMOTE_HM700_MAP = new LinkedHashMap<Short,String>();




	static {
	    // The static initializer starts here. The JVM runs it once, during class initialization,
	    // after the field initializers above have created the twelve empty maps, so every put
	    // lands in an existing map. Each key is written as (short)n because put takes a Short, and
	    // Java does not narrow an int constant in a method call, so put(0, ...) would not compile.
	    // A lookup must pass a Short as well: get(0) boxes to Integer, which never equals a Short
	    // key, so it returns null even though key 0 is present.
	    PortList_HM800_H_MODEL_MAP.put((short)0  ,"1-A");
	    // PortList_HM800_H_MODEL_MAP fills keys 0 through 127 in ascending order with no gaps or
	    // repeats, 128 entries in all. For keys 0 to 63 the label is an odd digit and a letter:
	    // the letter advances every four keys and the digit cycles through 1, 3, 5 and 7. Worked
	    // example: key 37 gives 37 / 4 = 9, the tenth letter of A B C D E F G H J K L M N P Q R,
	    // which is K. Then 37 % 4 = 1 selects the second digit, 3, so the label is "3-K".
	    PortList_HM800_H_MODEL_MAP.put((short)1  ,"3-A");
	    PortList_HM800_H_MODEL_MAP.put((short)2  ,"5-A");
	    PortList_HM800_H_MODEL_MAP.put((short)3  ,"7-A");
	    PortList_HM800_H_MODEL_MAP.put((short)4  ,"1-B");
	    PortList_HM800_H_MODEL_MAP.put((short)5  ,"3-B");
	    PortList_HM800_H_MODEL_MAP.put((short)6  ,"5-B");
	    PortList_HM800_H_MODEL_MAP.put((short)7  ,"7-B");
	    PortList_HM800_H_MODEL_MAP.put((short)8  ,"1-C");
	    PortList_HM800_H_MODEL_MAP.put((short)9  ,"3-C");
	    PortList_HM800_H_MODEL_MAP.put((short)10 ,"5-C");
	    PortList_HM800_H_MODEL_MAP.put((short)11 ,"7-C");
	    PortList_HM800_H_MODEL_MAP.put((short)12 ,"1-D");
	    PortList_HM800_H_MODEL_MAP.put((short)13 ,"3-D");
	    PortList_HM800_H_MODEL_MAP.put((short)14 ,"5-D");
	    PortList_HM800_H_MODEL_MAP.put((short)15 ,"7-D");
	    PortList_HM800_H_MODEL_MAP.put((short)16 ,"1-E");
	    PortList_HM800_H_MODEL_MAP.put((short)17 ,"3-E");
	    PortList_HM800_H_MODEL_MAP.put((short)18 ,"5-E");
	    PortList_HM800_H_MODEL_MAP.put((short)19 ,"7-E");
	    PortList_HM800_H_MODEL_MAP.put((short)20 ,"1-F");
	    PortList_HM800_H_MODEL_MAP.put((short)21 ,"3-F");
	    PortList_HM800_H_MODEL_MAP.put((short)22 ,"5-F");
	    PortList_HM800_H_MODEL_MAP.put((short)23 ,"7-F");
	    PortList_HM800_H_MODEL_MAP.put((short)24 ,"1-G");
	    PortList_HM800_H_MODEL_MAP.put((short)25 ,"3-G");
	    PortList_HM800_H_MODEL_MAP.put((short)26 ,"5-G");
	    PortList_HM800_H_MODEL_MAP.put((short)27 ,"7-G");
	    PortList_HM800_H_MODEL_MAP.put((short)28 ,"1-H");
	    PortList_HM800_H_MODEL_MAP.put((short)29 ,"3-H");
	    PortList_HM800_H_MODEL_MAP.put((short)30 ,"5-H");
	    PortList_HM800_H_MODEL_MAP.put((short)31 ,"7-H");
	    PortList_HM800_H_MODEL_MAP.put((short)32 ,"1-J");
	    PortList_HM800_H_MODEL_MAP.put((short)33 ,"3-J");
	    PortList_HM800_H_MODEL_MAP.put((short)34 ,"5-J");
	    PortList_HM800_H_MODEL_MAP.put((short)35 ,"7-J");
	    PortList_HM800_H_MODEL_MAP.put((short)36 ,"1-K");
	    PortList_HM800_H_MODEL_MAP.put((short)37 ,"3-K");
	    PortList_HM800_H_MODEL_MAP.put((short)38 ,"5-K");
	    PortList_HM800_H_MODEL_MAP.put((short)39 ,"7-K");
	    PortList_HM800_H_MODEL_MAP.put((short)40 ,"1-L");
	    PortList_HM800_H_MODEL_MAP.put((short)41 ,"3-L");
	    PortList_HM800_H_MODEL_MAP.put((short)42 ,"5-L");
	    PortList_HM800_H_MODEL_MAP.put((short)43 ,"7-L");
	    PortList_HM800_H_MODEL_MAP.put((short)44 ,"1-M");
	    PortList_HM800_H_MODEL_MAP.put((short)45 ,"3-M");
	    PortList_HM800_H_MODEL_MAP.put((short)46 ,"5-M");
	    PortList_HM800_H_MODEL_MAP.put((short)47 ,"7-M");
	    PortList_HM800_H_MODEL_MAP.put((short)48 ,"1-N");
	    PortList_HM800_H_MODEL_MAP.put((short)49 ,"3-N");
	    // Worked example for the later letters: key 50 gives 50 / 4 = 12, letter index 12, which
	    // is N, and 50 % 4 = 2, the third odd digit, 5, so "5-N". Within this table no label
	    // repeats, so a reverse search by label finds at most one key; "5-N" appears only at key
	    // 50.
	    PortList_HM800_H_MODEL_MAP.put((short)50 ,"5-N");
	    PortList_HM800_H_MODEL_MAP.put((short)51 ,"7-N");
	    PortList_HM800_H_MODEL_MAP.put((short)52 ,"1-P");
	    PortList_HM800_H_MODEL_MAP.put((short)53 ,"3-P");
	    PortList_HM800_H_MODEL_MAP.put((short)54 ,"5-P");
	    PortList_HM800_H_MODEL_MAP.put((short)55 ,"7-P");
	    PortList_HM800_H_MODEL_MAP.put((short)56 ,"1-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)57 ,"3-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)58 ,"5-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)59 ,"7-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)60 ,"1-R");
	    PortList_HM800_H_MODEL_MAP.put((short)61 ,"3-R");
	    PortList_HM800_H_MODEL_MAP.put((short)62 ,"5-R");
	    PortList_HM800_H_MODEL_MAP.put((short)63 ,"7-R");
	    // From key 64 the labels switch to the even digits 2, 4, 6 and 8, and the letter sequence
	    // starts again at A. Each key k from 64 to 127 therefore has the same letter as key k - 64
	    // and a digit one higher. Worked example: key 70 gives 70 - 64 = 6, then 6 / 4 = 1 for
	    // letter B and 6 % 4 = 2 for the third even digit, 6, so "6-B". Key 6 in the odd half is
	    // "5-B".
	    PortList_HM800_H_MODEL_MAP.put((short)64 ,"2-A");
	    PortList_HM800_H_MODEL_MAP.put((short)65 ,"4-A");
	    PortList_HM800_H_MODEL_MAP.put((short)66 ,"6-A");
	    PortList_HM800_H_MODEL_MAP.put((short)67 ,"8-A");
	    PortList_HM800_H_MODEL_MAP.put((short)68 ,"2-B");
	    PortList_HM800_H_MODEL_MAP.put((short)69 ,"4-B");
	    PortList_HM800_H_MODEL_MAP.put((short)70 ,"6-B");
	    PortList_HM800_H_MODEL_MAP.put((short)71 ,"8-B");
	    PortList_HM800_H_MODEL_MAP.put((short)72 ,"2-C");
	    PortList_HM800_H_MODEL_MAP.put((short)73 ,"4-C");
	    PortList_HM800_H_MODEL_MAP.put((short)74 ,"6-C");
	    PortList_HM800_H_MODEL_MAP.put((short)75 ,"8-C");
	    PortList_HM800_H_MODEL_MAP.put((short)76 ,"2-D");
	    PortList_HM800_H_MODEL_MAP.put((short)77 ,"4-D");
	    PortList_HM800_H_MODEL_MAP.put((short)78 ,"6-D");
	    PortList_HM800_H_MODEL_MAP.put((short)79 ,"8-D");
	    PortList_HM800_H_MODEL_MAP.put((short)80 ,"2-E");
	    PortList_HM800_H_MODEL_MAP.put((short)81 ,"4-E");
	    PortList_HM800_H_MODEL_MAP.put((short)82 ,"6-E");
	    PortList_HM800_H_MODEL_MAP.put((short)83 ,"8-E");
	    PortList_HM800_H_MODEL_MAP.put((short)84 ,"2-F");
	    PortList_HM800_H_MODEL_MAP.put((short)85 ,"4-F");
	    PortList_HM800_H_MODEL_MAP.put((short)86 ,"6-F");
	    PortList_HM800_H_MODEL_MAP.put((short)87 ,"8-F");
	    PortList_HM800_H_MODEL_MAP.put((short)88 ,"2-G");
	    PortList_HM800_H_MODEL_MAP.put((short)89 ,"4-G");
	    PortList_HM800_H_MODEL_MAP.put((short)90 ,"6-G");
	    PortList_HM800_H_MODEL_MAP.put((short)91 ,"8-G");
	    PortList_HM800_H_MODEL_MAP.put((short)92 ,"2-H");
	    PortList_HM800_H_MODEL_MAP.put((short)93 ,"4-H");
	    PortList_HM800_H_MODEL_MAP.put((short)94 ,"6-H");
	    PortList_HM800_H_MODEL_MAP.put((short)95 ,"8-H");
	    PortList_HM800_H_MODEL_MAP.put((short)96 ,"2-J");
	    PortList_HM800_H_MODEL_MAP.put((short)97 ,"4-J");
	    PortList_HM800_H_MODEL_MAP.put((short)98 ,"6-J");
	    PortList_HM800_H_MODEL_MAP.put((short)99 ,"8-J");
	    // Worked example further down: key 100 gives 100 - 64 = 36, letter index 36 / 4 = 9, which
	    // is K, and digit index 36 % 4 = 0, which is 2, so "2-K". The even half, like the odd
	    // half, runs through all sixteen letters, so this table lists every combination of the
	    // digits 1 to 8 with the letters A to R exactly once.
	    PortList_HM800_H_MODEL_MAP.put((short)100,"2-K");
	    PortList_HM800_H_MODEL_MAP.put((short)101,"4-K");
	    PortList_HM800_H_MODEL_MAP.put((short)102,"6-K");
	    PortList_HM800_H_MODEL_MAP.put((short)103,"8-K");
	    PortList_HM800_H_MODEL_MAP.put((short)104,"2-L");
	    PortList_HM800_H_MODEL_MAP.put((short)105,"4-L");
	    PortList_HM800_H_MODEL_MAP.put((short)106,"6-L");
	    PortList_HM800_H_MODEL_MAP.put((short)107,"8-L");
	    PortList_HM800_H_MODEL_MAP.put((short)108,"2-M");
	    PortList_HM800_H_MODEL_MAP.put((short)109,"4-M");
	    PortList_HM800_H_MODEL_MAP.put((short)110,"6-M");
	    PortList_HM800_H_MODEL_MAP.put((short)111,"8-M");
	    PortList_HM800_H_MODEL_MAP.put((short)112,"2-N");
	    PortList_HM800_H_MODEL_MAP.put((short)113,"4-N");
	    PortList_HM800_H_MODEL_MAP.put((short)114,"6-N");
	    PortList_HM800_H_MODEL_MAP.put((short)115,"8-N");
	    PortList_HM800_H_MODEL_MAP.put((short)116,"2-P");
	    PortList_HM800_H_MODEL_MAP.put((short)117,"4-P");
	    PortList_HM800_H_MODEL_MAP.put((short)118,"6-P");
	    PortList_HM800_H_MODEL_MAP.put((short)119,"8-P");
	    PortList_HM800_H_MODEL_MAP.put((short)120,"2-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)121,"4-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)122,"6-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)123,"8-Q");
	    PortList_HM800_H_MODEL_MAP.put((short)124,"2-R");
	    PortList_HM800_H_MODEL_MAP.put((short)125,"4-R");
	    PortList_HM800_H_MODEL_MAP.put((short)126,"6-R");
	    // Key 127, "8-R", is the last and largest key of this table; nothing at or above 128 is
	    // put, so get((short)128) on this map returns null. The FUTURE tables below map 128 to
	    // "9-A", and for every key below 128 the H FUTURE table returns the same label as this
	    // one.
	    PortList_HM800_H_MODEL_MAP.put((short)127,"8-R");

	    // PortList_HM800_M_MODEL_MAP holds 96 entries, not 128. It has odd and even labels for the
	    // letters A to M only, and keys 80 to 95 and 112 to 127 are never put, so get on any of
	    // them returns null. Keys 0 to 31 match the H table exactly, from "1-A" to "7-H", because
	    // both tables advance the letter every four keys from zero.
	    PortList_HM800_M_MODEL_MAP.put((short)0 ,"1-A");
	    PortList_HM800_M_MODEL_MAP.put((short)1 ,"3-A");
	    PortList_HM800_M_MODEL_MAP.put((short)2 ,"5-A");
	    PortList_HM800_M_MODEL_MAP.put((short)3 ,"7-A");
	    PortList_HM800_M_MODEL_MAP.put((short)4 ,"1-B");
	    PortList_HM800_M_MODEL_MAP.put((short)5 ,"3-B");
	    PortList_HM800_M_MODEL_MAP.put((short)6 ,"5-B");
	    PortList_HM800_M_MODEL_MAP.put((short)7 ,"7-B");
	    PortList_HM800_M_MODEL_MAP.put((short)8 ,"1-C");
	    PortList_HM800_M_MODEL_MAP.put((short)9 ,"3-C");
	    PortList_HM800_M_MODEL_MAP.put((short)10,"5-C");
	    PortList_HM800_M_MODEL_MAP.put((short)11,"7-C");
	    PortList_HM800_M_MODEL_MAP.put((short)12,"1-D");
	    PortList_HM800_M_MODEL_MAP.put((short)13,"3-D");
	    PortList_HM800_M_MODEL_MAP.put((short)14,"5-D");
	    PortList_HM800_M_MODEL_MAP.put((short)15,"7-D");
	    PortList_HM800_M_MODEL_MAP.put((short)16,"1-E");
	    PortList_HM800_M_MODEL_MAP.put((short)17,"3-E");
	    PortList_HM800_M_MODEL_MAP.put((short)18,"5-E");
	    PortList_HM800_M_MODEL_MAP.put((short)19,"7-E");
	    PortList_HM800_M_MODEL_MAP.put((short)20,"1-F");
	    PortList_HM800_M_MODEL_MAP.put((short)21,"3-F");
	    PortList_HM800_M_MODEL_MAP.put((short)22,"5-F");
	    PortList_HM800_M_MODEL_MAP.put((short)23,"7-F");
	    PortList_HM800_M_MODEL_MAP.put((short)24,"1-G");
	    PortList_HM800_M_MODEL_MAP.put((short)25,"3-G");
	    PortList_HM800_M_MODEL_MAP.put((short)26,"5-G");
	    PortList_HM800_M_MODEL_MAP.put((short)27,"7-G");
	    PortList_HM800_M_MODEL_MAP.put((short)28,"1-H");
	    PortList_HM800_M_MODEL_MAP.put((short)29,"3-H");
	    PortList_HM800_M_MODEL_MAP.put((short)30,"5-H");
	    PortList_HM800_M_MODEL_MAP.put((short)31,"7-H");
	    // The keys jump from 31 to 64 here while the labels carry on at "1-J", so in this table
	    // the odd labels for J to M sit at keys 64 to 79, not 32 to 47 as in the H table. Worked
	    // example: key 64 gives "1-J" here but "2-A" in PortList_HM800_H_MODEL_MAP, so the same
	    // key read from the two tables gives two different labels.
	    PortList_HM800_M_MODEL_MAP.put((short)64,"1-J");
	    PortList_HM800_M_MODEL_MAP.put((short)65,"3-J");
	    PortList_HM800_M_MODEL_MAP.put((short)66,"5-J");
	    PortList_HM800_M_MODEL_MAP.put((short)67,"7-J");
	    PortList_HM800_M_MODEL_MAP.put((short)68,"1-K");
	    PortList_HM800_M_MODEL_MAP.put((short)69,"3-K");
	    PortList_HM800_M_MODEL_MAP.put((short)70,"5-K");
	    PortList_HM800_M_MODEL_MAP.put((short)71,"7-K");
	    PortList_HM800_M_MODEL_MAP.put((short)72,"1-L");
	    PortList_HM800_M_MODEL_MAP.put((short)73,"3-L");
	    PortList_HM800_M_MODEL_MAP.put((short)74,"5-L");
	    PortList_HM800_M_MODEL_MAP.put((short)75,"7-L");
	    PortList_HM800_M_MODEL_MAP.put((short)76,"1-M");
	    PortList_HM800_M_MODEL_MAP.put((short)77,"3-M");
	    PortList_HM800_M_MODEL_MAP.put((short)78,"5-M");
	    PortList_HM800_M_MODEL_MAP.put((short)79,"7-M");
	    // Even labels start at key 32 in this table and fill 32 to 63 for the letters A to H. Key
	    // k in that range takes the letter of key k - 32 and the even digit one above that key's
	    // odd digit. Worked example: key 45 gives 45 - 32 = 13, letter index 13 / 4 = 3, which is
	    // D, and digit index 13 % 4 = 1, which is 4, so "4-D". Key 13 is "3-D".
	    PortList_HM800_M_MODEL_MAP.put((short)32,"2-A");
	    PortList_HM800_M_MODEL_MAP.put((short)33,"4-A");
	    PortList_HM800_M_MODEL_MAP.put((short)34,"6-A");
	    PortList_HM800_M_MODEL_MAP.put((short)35,"8-A");
	    PortList_HM800_M_MODEL_MAP.put((short)36,"2-B");
	    PortList_HM800_M_MODEL_MAP.put((short)37,"4-B");
	    PortList_HM800_M_MODEL_MAP.put((short)38,"6-B");
	    PortList_HM800_M_MODEL_MAP.put((short)39,"8-B");
	    PortList_HM800_M_MODEL_MAP.put((short)40,"2-C");
	    PortList_HM800_M_MODEL_MAP.put((short)41,"4-C");
	    PortList_HM800_M_MODEL_MAP.put((short)42,"6-C");
	    PortList_HM800_M_MODEL_MAP.put((short)43,"8-C");
	    PortList_HM800_M_MODEL_MAP.put((short)44,"2-D");
	    PortList_HM800_M_MODEL_MAP.put((short)45,"4-D");
	    PortList_HM800_M_MODEL_MAP.put((short)46,"6-D");
	    PortList_HM800_M_MODEL_MAP.put((short)47,"8-D");
	    PortList_HM800_M_MODEL_MAP.put((short)48,"2-E");
	    PortList_HM800_M_MODEL_MAP.put((short)49,"4-E");
	    PortList_HM800_M_MODEL_MAP.put((short)50,"6-E");
	    PortList_HM800_M_MODEL_MAP.put((short)51,"8-E");
	    PortList_HM800_M_MODEL_MAP.put((short)52,"2-F");
	    PortList_HM800_M_MODEL_MAP.put((short)53,"4-F");
	    PortList_HM800_M_MODEL_MAP.put((short)54,"6-F");
	    PortList_HM800_M_MODEL_MAP.put((short)55,"8-F");
	    PortList_HM800_M_MODEL_MAP.put((short)56,"2-G");
	    PortList_HM800_M_MODEL_MAP.put((short)57,"4-G");
	    PortList_HM800_M_MODEL_MAP.put((short)58,"6-G");
	    PortList_HM800_M_MODEL_MAP.put((short)59,"8-G");
	    PortList_HM800_M_MODEL_MAP.put((short)60,"2-H");
	    PortList_HM800_M_MODEL_MAP.put((short)61,"4-H");
	    PortList_HM800_M_MODEL_MAP.put((short)62,"6-H");
	    PortList_HM800_M_MODEL_MAP.put((short)63,"8-H");
	    // Keys 96 to 111 carry the even labels for J to M at the same keys the H table uses for
	    // them: 96 is "2-J" in both. Because the puts run 0-31, 64-79, 32-63 and then 96-111,
	    // iterating this map yields every odd label before any even label, and the keys do not
	    // come out in ascending order.
	    PortList_HM800_M_MODEL_MAP.put((short)96 ,"2-J");
	    PortList_HM800_M_MODEL_MAP.put((short)97 ,"4-J");
	    PortList_HM800_M_MODEL_MAP.put((short)98 ,"6-J");
	    PortList_HM800_M_MODEL_MAP.put((short)99 ,"8-J");
	    PortList_HM800_M_MODEL_MAP.put((short)100,"2-K");
	    PortList_HM800_M_MODEL_MAP.put((short)101,"4-K");
	    PortList_HM800_M_MODEL_MAP.put((short)102,"6-K");
	    PortList_HM800_M_MODEL_MAP.put((short)103,"8-K");
	    PortList_HM800_M_MODEL_MAP.put((short)104,"2-L");
	    PortList_HM800_M_MODEL_MAP.put((short)105,"4-L");
	    PortList_HM800_M_MODEL_MAP.put((short)106,"6-L");
	    PortList_HM800_M_MODEL_MAP.put((short)107,"8-L");
	    PortList_HM800_M_MODEL_MAP.put((short)108,"2-M");
	    PortList_HM800_M_MODEL_MAP.put((short)109,"4-M");
	    PortList_HM800_M_MODEL_MAP.put((short)110,"6-M");
	    PortList_HM800_M_MODEL_MAP.put((short)111,"8-M");

	    // PortList_HM800_S_MODEL_MAP also holds 96 entries for the letters A to M, but it places
	    // its keys in blocks of eight and sixteen: odd A-B at 0-7, odd C-D at 32-39, odd E-H at
	    // 16-31, odd J-M at 64-79, and even labels at 8-15, 40-47, 48-63 and 96-111. Together
	    // these cover keys 0 to 79 and 96 to 111, so keys 80 to 95 and 112 to 127 return null, as
	    // in the M table.
	    PortList_HM800_S_MODEL_MAP.put((short)0 ,"1-A");
	    PortList_HM800_S_MODEL_MAP.put((short)1 ,"3-A");
	    PortList_HM800_S_MODEL_MAP.put((short)2 ,"5-A");
	    PortList_HM800_S_MODEL_MAP.put((short)3 ,"7-A");
	    PortList_HM800_S_MODEL_MAP.put((short)4 ,"1-B");
	    PortList_HM800_S_MODEL_MAP.put((short)5 ,"3-B");
	    PortList_HM800_S_MODEL_MAP.put((short)6 ,"5-B");
	    PortList_HM800_S_MODEL_MAP.put((short)7 ,"7-B");
	    // After key 7 the keys jump to 32 for "1-C", so here key 8 is not "1-C" as in the H and M
	    // tables; it gets "2-A" in a put further down. Worked example: get((short)32) returns
	    // "1-C" from this table, "1-J" from the H table and "2-A" from the M table. Against the M
	    // table, this table differs only on keys 8 to 15 and 32 to 39.
	    PortList_HM800_S_MODEL_MAP.put((short)32,"1-C");
	    PortList_HM800_S_MODEL_MAP.put((short)33,"3-C");
	    PortList_HM800_S_MODEL_MAP.put((short)34,"5-C");
	    PortList_HM800_S_MODEL_MAP.put((short)35,"7-C");
	    PortList_HM800_S_MODEL_MAP.put((short)36,"1-D");
	    PortList_HM800_S_MODEL_MAP.put((short)37,"3-D");
	    PortList_HM800_S_MODEL_MAP.put((short)38,"5-D");
	    PortList_HM800_S_MODEL_MAP.put((short)39,"7-D");
	    // The keys step back from 39 to 16 here. LinkedHashMap accepts keys in any order, and
	    // since 16 to 31 have not been used yet in this table, these puts add new entries instead
	    // of replacing any. Keys 16 to 31 carry the same labels as in the H and M tables, "1-E"
	    // through "7-H", so a lookup in that range gives one answer across all three base tables.
	    PortList_HM800_S_MODEL_MAP.put((short)16,"1-E");
	    PortList_HM800_S_MODEL_MAP.put((short)17,"3-E");
	    PortList_HM800_S_MODEL_MAP.put((short)18,"5-E");
	    PortList_HM800_S_MODEL_MAP.put((short)19,"7-E");
	    PortList_HM800_S_MODEL_MAP.put((short)20,"1-F");
	    PortList_HM800_S_MODEL_MAP.put((short)21,"3-F");
	    PortList_HM800_S_MODEL_MAP.put((short)22,"5-F");
	    PortList_HM800_S_MODEL_MAP.put((short)23,"7-F");
	    PortList_HM800_S_MODEL_MAP.put((short)24,"1-G");
	    PortList_HM800_S_MODEL_MAP.put((short)25,"3-G");
	    PortList_HM800_S_MODEL_MAP.put((short)26,"5-G");
	    PortList_HM800_S_MODEL_MAP.put((short)27,"7-G");
	    PortList_HM800_S_MODEL_MAP.put((short)28,"1-H");
	    PortList_HM800_S_MODEL_MAP.put((short)29,"3-H");
	    PortList_HM800_S_MODEL_MAP.put((short)30,"5-H");
	    PortList_HM800_S_MODEL_MAP.put((short)31,"7-H");
	    // Odd labels for J to M use keys 64 to 79, the same places as in the M table, so for these
	    // keys the S and M tables agree. Both differ from the H table, where keys 64 to 79 hold
	    // the even labels "2-A" to "8-D".
	    PortList_HM800_S_MODEL_MAP.put((short)64,"1-J");
	    PortList_HM800_S_MODEL_MAP.put((short)65,"3-J");
	    PortList_HM800_S_MODEL_MAP.put((short)66,"5-J");
	    PortList_HM800_S_MODEL_MAP.put((short)67,"7-J");
	    PortList_HM800_S_MODEL_MAP.put((short)68,"1-K");
	    PortList_HM800_S_MODEL_MAP.put((short)69,"3-K");
	    PortList_HM800_S_MODEL_MAP.put((short)70,"5-K");
	    PortList_HM800_S_MODEL_MAP.put((short)71,"7-K");
	    PortList_HM800_S_MODEL_MAP.put((short)72,"1-L");
	    PortList_HM800_S_MODEL_MAP.put((short)73,"3-L");
	    PortList_HM800_S_MODEL_MAP.put((short)74,"5-L");
	    PortList_HM800_S_MODEL_MAP.put((short)75,"7-L");
	    PortList_HM800_S_MODEL_MAP.put((short)76,"1-M");
	    PortList_HM800_S_MODEL_MAP.put((short)77,"3-M");
	    PortList_HM800_S_MODEL_MAP.put((short)78,"5-M");
	    PortList_HM800_S_MODEL_MAP.put((short)79,"7-M");
	    // Even labels begin at key 8, filling the gap left between the odd blocks 0-7 and 16-31.
	    // Worked example: key 11 gives "8-A" in this table, while the H and M tables both give
	    // "7-C" for key 11. The odd and even labels for A and B thus share the range 0 to 15 here,
	    // side by side.
	    PortList_HM800_S_MODEL_MAP.put((short)8 ,"2-A");
	    PortList_HM800_S_MODEL_MAP.put((short)9 ,"4-A");
	    PortList_HM800_S_MODEL_MAP.put((short)10,"6-A");
	    PortList_HM800_S_MODEL_MAP.put((short)11,"8-A");
	    PortList_HM800_S_MODEL_MAP.put((short)12,"2-B");
	    PortList_HM800_S_MODEL_MAP.put((short)13,"4-B");
	    PortList_HM800_S_MODEL_MAP.put((short)14,"6-B");
	    PortList_HM800_S_MODEL_MAP.put((short)15,"8-B");
	    // Keys 40 to 47 hold the even C-D labels, directly after the odd C-D block at 32 to 39, so
	    // within 32 to 47 the odd and even labels of the same two letters sit next to each other.
	    // Key 33 is "3-C" and key 41 is "4-C", eight keys apart.
	    PortList_HM800_S_MODEL_MAP.put((short)40,"2-C");
	    PortList_HM800_S_MODEL_MAP.put((short)41,"4-C");
	    PortList_HM800_S_MODEL_MAP.put((short)42,"6-C");
	    PortList_HM800_S_MODEL_MAP.put((short)43,"8-C");
	    PortList_HM800_S_MODEL_MAP.put((short)44,"2-D");
	    PortList_HM800_S_MODEL_MAP.put((short)45,"4-D");
	    PortList_HM800_S_MODEL_MAP.put((short)46,"6-D");
	    PortList_HM800_S_MODEL_MAP.put((short)47,"8-D");
	    // From key 48 to 63 the labels "2-E" to "8-H" match the M table for the same keys, so in
	    // both tables key 48 is "2-E", while the H table gives "1-N" for key 48. This range is one
	    // of the places where the S and M tables agree with each other and not with the H table.
	    PortList_HM800_S_MODEL_MAP.put((short)48,"2-E");
	    PortList_HM800_S_MODEL_MAP.put((short)49,"4-E");
	    PortList_HM800_S_MODEL_MAP.put((short)50,"6-E");
	    PortList_HM800_S_MODEL_MAP.put((short)51,"8-E");
	    PortList_HM800_S_MODEL_MAP.put((short)52,"2-F");
	    PortList_HM800_S_MODEL_MAP.put((short)53,"4-F");
	    PortList_HM800_S_MODEL_MAP.put((short)54,"6-F");
	    PortList_HM800_S_MODEL_MAP.put((short)55,"8-F");
	    PortList_HM800_S_MODEL_MAP.put((short)56,"2-G");
	    PortList_HM800_S_MODEL_MAP.put((short)57,"4-G");
	    PortList_HM800_S_MODEL_MAP.put((short)58,"6-G");
	    PortList_HM800_S_MODEL_MAP.put((short)59,"8-G");
	    PortList_HM800_S_MODEL_MAP.put((short)60,"2-H");
	    PortList_HM800_S_MODEL_MAP.put((short)61,"4-H");
	    PortList_HM800_S_MODEL_MAP.put((short)62,"6-H");
	    PortList_HM800_S_MODEL_MAP.put((short)63,"8-H");
	    // The last block, "2-J" to "8-M" at 96 to 111, ends the table at 96 entries. Its insertion
	    // order puts all 48 odd labels first, then the 48 even ones, each group running by letter
	    // with the digits in ascending order inside each letter.
	    PortList_HM800_S_MODEL_MAP.put((short)96, "2-J");
	    PortList_HM800_S_MODEL_MAP.put((short)97, "4-J");
	    PortList_HM800_S_MODEL_MAP.put((short)98, "6-J");
	    PortList_HM800_S_MODEL_MAP.put((short)99, "8-J");
	    PortList_HM800_S_MODEL_MAP.put((short)100,"2-K");
	    PortList_HM800_S_MODEL_MAP.put((short)101,"4-K");
	    PortList_HM800_S_MODEL_MAP.put((short)102,"6-K");
	    PortList_HM800_S_MODEL_MAP.put((short)103,"8-K");
	    PortList_HM800_S_MODEL_MAP.put((short)104,"2-L");
	    PortList_HM800_S_MODEL_MAP.put((short)105,"4-L");
	    PortList_HM800_S_MODEL_MAP.put((short)106,"6-L");
	    PortList_HM800_S_MODEL_MAP.put((short)107,"8-L");
	    PortList_HM800_S_MODEL_MAP.put((short)108,"2-M");
	    PortList_HM800_S_MODEL_MAP.put((short)109,"4-M");
	    PortList_HM800_S_MODEL_MAP.put((short)110,"6-M");
	    // Key 111, "8-M", is the largest key in this table. Nothing in the static block reads back
	    // from a finished table, so each of the twelve maps is filled by its own run of puts and
	    // shares no entries with any other map.
	    PortList_HM800_S_MODEL_MAP.put((short)111,"8-M");

	    //FUTURE_MODEL用
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)0  ,"1-A");
	    // PortList_HM800_H_MODEL_FUTURE_MAP repeats every entry of the H table for keys 0 to 127
	    // and adds keys 128 to 255, giving 256 entries with each key from 0 to 255 present once.
	    // For any key below 128 this table and PortList_HM800_H_MODEL_MAP return the same label,
	    // starting with key 0, "1-A", put just above.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)1  ,"3-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)2  ,"5-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)3  ,"7-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)4  ,"1-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)5  ,"3-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)6  ,"5-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)7  ,"7-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)8  ,"1-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)9  ,"3-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)10 ,"5-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)11 ,"7-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)12 ,"1-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)13 ,"3-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)14 ,"5-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)15 ,"7-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)16 ,"1-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)17 ,"3-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)18 ,"5-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)19 ,"7-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)20 ,"1-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)21 ,"3-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)22 ,"5-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)23 ,"7-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)24 ,"1-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)25 ,"3-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)26 ,"5-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)27 ,"7-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)28 ,"1-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)29 ,"3-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)30 ,"5-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)31 ,"7-H");
	    // As in the H table, keys 32 to 63 carry the odd labels for J to R here. The M and S
	    // FUTURE tables put those labels at keys 64 to 95 instead, so key 48 is "1-N" in this
	    // table and "2-E" in both of them.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)32 ,"1-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)33 ,"3-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)34 ,"5-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)35 ,"7-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)36 ,"1-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)37 ,"3-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)38 ,"5-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)39 ,"7-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)40 ,"1-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)41 ,"3-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)42 ,"5-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)43 ,"7-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)44 ,"1-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)45 ,"3-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)46 ,"5-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)47 ,"7-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)48 ,"1-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)49 ,"3-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)50 ,"5-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)51 ,"7-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)52 ,"1-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)53 ,"3-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)54 ,"5-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)55 ,"7-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)56 ,"1-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)57 ,"3-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)58 ,"5-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)59 ,"7-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)60 ,"1-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)61 ,"3-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)62 ,"5-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)63 ,"7-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)128 ,"9-A");
	    // Worked example: key 160 gives 160 - 128 = 32, then 32 / 16 = 2 for the third character,
	    // B, and 32 % 16 = 0 for letter A, so "B-A". The puts go letter by letter: 128, 160, 192
	    // and 224 for A, then 129, 161, 193 and 225 for B. Iteration therefore lists 9-A, B-A, D-A
	    // and F-A before 9-B, not in key order.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)160 ,"B-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)192 ,"D-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)224 ,"F-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)129 ,"9-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)161 ,"B-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)193 ,"D-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)225 ,"F-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)130 ,"9-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)162 ,"B-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)194 ,"D-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)226 ,"F-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)131 ,"9-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)163 ,"B-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)195 ,"D-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)227 ,"F-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)132 ,"9-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)164 ,"B-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)196 ,"D-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)228 ,"F-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)133 ,"9-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)165 ,"B-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)197 ,"D-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)229 ,"F-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)134 ,"9-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)166 ,"B-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)198 ,"D-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)230 ,"F-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)135 ,"9-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)167 ,"B-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)199 ,"D-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)231 ,"F-H");
	    // Key 136 is 128 + 8, and letter index 8 is J because the sequence skips I. So the letters
	    // in this block line up with those below 128, where J is also the ninth letter: key 32 is
	    // "1-J" and key 136 is "9-J".
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)136 ,"9-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)168 ,"B-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)200 ,"D-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)232 ,"F-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)137 ,"9-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)169 ,"B-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)201 ,"D-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)233 ,"F-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)138 ,"9-L");
	    // Worked example: key 170 gives 170 - 128 = 42, then 42 / 16 = 2 for B and 42 % 16 = 10
	    // for L, so "B-L". No key below 128 produces a label starting with 9 or a letter, because
	    // the leading characters there are only the digits 1 to 8.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)170 ,"B-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)202 ,"D-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)234 ,"F-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)139 ,"9-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)171 ,"B-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)203 ,"D-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)235 ,"F-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)140 ,"9-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)172 ,"B-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)204 ,"D-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)236 ,"F-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)141 ,"9-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)173 ,"B-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)205 ,"D-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)237 ,"F-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)142 ,"9-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)174 ,"B-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)206 ,"D-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)238 ,"F-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)143 ,"9-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)175 ,"B-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)207 ,"D-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)239 ,"F-R");
	    // The even labels for keys 64 to 127 are put after the 9/B/D/F block, so in iteration they
	    // come after "F-R" at key 239 even though their keys are smaller. The mapping itself
	    // matches the H table exactly: key 64 is "2-A" and key 127 is "8-R" in both.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)64 ,"2-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)65 ,"4-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)66 ,"6-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)67 ,"8-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)68 ,"2-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)69 ,"4-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)70 ,"6-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)71 ,"8-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)72 ,"2-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)73 ,"4-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)74 ,"6-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)75 ,"8-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)76 ,"2-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)77 ,"4-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)78 ,"6-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)79 ,"8-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)80 ,"2-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)81 ,"4-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)82 ,"6-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)83 ,"8-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)84 ,"2-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)85 ,"4-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)86 ,"6-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)87 ,"8-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)88 ,"2-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)89 ,"4-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)90 ,"6-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)91 ,"8-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)92 ,"2-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)93 ,"4-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)94 ,"6-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)95 ,"8-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)96 ,"2-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)97 ,"4-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)98 ,"6-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)99 ,"8-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)100,"2-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)101,"4-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)102,"6-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)103,"8-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)104,"2-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)105,"4-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)106,"6-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)107,"8-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)108,"2-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)109,"4-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)110,"6-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)111,"8-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)112,"2-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)113,"4-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)114,"6-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)115,"8-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)116,"2-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)117,"4-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)118,"6-P");
	    // Worked example for this block: key 119 gives 119 - 64 = 55, letter index 55 / 4 = 13,
	    // which is P, and digit index 55 % 4 = 3, which is 8, so "8-P". This is the same label the
	    // H table gives for key 119.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)119,"8-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)120,"2-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)121,"4-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)122,"6-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)123,"8-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)124,"2-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)125,"4-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)126,"6-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)127,"8-R");
	    // The last block fills the characters A, C, E and G at keys 144-159, 176-191, 208-223 and
	    // 240-255, completing 128 to 255 with no key written twice. Worked example: key 144 gives
	    // 144 - 128 = 16, character index 1 (A) and letter index 0 (A), so "A-A". Key 255 gives
	    // 127, character index 7 (G) and letter index 15 (R), so "G-R".
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)144 ,"A-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)176 ,"C-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)208 ,"E-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)240 ,"G-A");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)145 ,"A-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)177 ,"C-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)209 ,"E-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)241 ,"G-B");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)146 ,"A-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)178 ,"C-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)210 ,"E-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)242 ,"G-C");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)147 ,"A-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)179 ,"C-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)211 ,"E-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)243 ,"G-D");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)148 ,"A-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)180 ,"C-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)212 ,"E-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)244 ,"G-E");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)149 ,"A-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)181 ,"C-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)213 ,"E-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)245 ,"G-F");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)150 ,"A-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)182 ,"C-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)214 ,"E-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)246 ,"G-G");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)151 ,"A-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)183 ,"C-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)215 ,"E-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)247 ,"G-H");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)152 ,"A-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)184 ,"C-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)216 ,"E-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)248 ,"G-J");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)153 ,"A-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)185 ,"C-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)217 ,"E-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)249 ,"G-K");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)154 ,"A-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)186 ,"C-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)218 ,"E-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)250 ,"G-L");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)155 ,"A-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)187 ,"C-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)219 ,"E-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)251 ,"G-M");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)156 ,"A-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)188 ,"C-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)220 ,"E-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)252 ,"G-N");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)157 ,"A-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)189 ,"C-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)221 ,"E-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)253 ,"G-P");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)158 ,"A-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)190 ,"C-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)222 ,"E-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)254 ,"G-Q");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)159 ,"A-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)191 ,"C-R");
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)223 ,"E-R");
	    // Key 255 is the largest key in any of the twelve tables, well inside the short range of
	    // -32768 to 32767, so none of the (short) casts changes a value. It is also the last put
	    // for this map, so "G-R" is its final entry in iteration order.
	    PortList_HM800_H_MODEL_FUTURE_MAP.put((short)255 ,"G-R");

	    // PortList_HM800_M_MODEL_FUTURE_MAP covers every key from 0 to 255 once, 256 entries.
	    // Below 128 it follows the M layout, not the H layout: odd A-H at 0-31, odd J-R at 64-95,
	    // even A-H at 32-63 and even J-R at 96-127. Keys 128 to 255 carry the same labels as in
	    // the H FUTURE table.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)0 ,"1-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)1 ,"3-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)2 ,"5-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)3 ,"7-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)4 ,"1-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)5 ,"3-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)6 ,"5-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)7 ,"7-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)8 ,"1-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)9 ,"3-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)10,"5-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)11,"7-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)12,"1-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)13,"3-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)14,"5-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)15,"7-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)16,"1-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)17,"3-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)18,"5-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)19,"7-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)20,"1-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)21,"3-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)22,"5-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)23,"7-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)24,"1-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)25,"3-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)26,"5-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)27,"7-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)28,"1-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)29,"3-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)30,"5-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)31,"7-H");
	    // Keys 64 to 79 repeat the M table's odd J-M labels, key for key. Unlike the M table, this
	    // one goes on past key 79 with the N to R letters, so its run of odd labels at 64 and
	    // above has no gap.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)64,"1-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)65,"3-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)66,"5-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)67,"7-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)68,"1-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)69,"3-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)70,"5-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)71,"7-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)72,"1-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)73,"3-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)74,"5-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)75,"7-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)76,"1-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)77,"3-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)78,"5-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)79,"7-M");

	    // Keys 80 to 95 add the odd labels for N, P, Q and R, which PortList_HM800_M_MODEL_MAP
	    // does not have. Worked example: key 80 gives "1-N" here, null from the M table and "2-E"
	    // from the H and H FUTURE tables. With this block, keys 64 to 95 run without gaps, four
	    // keys per letter from J to R.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)80,"1-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)81,"3-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)82,"5-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)83,"7-N");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)84,"1-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)85,"3-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)86,"5-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)87,"7-P");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)88,"1-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)89,"3-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)90,"5-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)91,"7-Q");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)92,"1-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)93,"3-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)94,"5-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)95,"7-R");

	    // The 9/B/D/F block has the same entries as in the H FUTURE table, from key 128 "9-A" to
	    // key 239 "F-R". It is put right after the odd labels, so in iteration it sits between
	    // "7-R" at key 95 and "2-A" at key 32.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)128 ,"9-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)160 ,"B-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)192 ,"D-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)224 ,"F-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)129 ,"9-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)161 ,"B-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)193 ,"D-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)225 ,"F-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)130 ,"9-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)162 ,"B-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)194 ,"D-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)226 ,"F-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)131 ,"9-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)163 ,"B-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)195 ,"D-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)227 ,"F-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)132 ,"9-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)164 ,"B-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)196 ,"D-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)228 ,"F-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)133 ,"9-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)165 ,"B-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)197 ,"D-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)229 ,"F-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)134 ,"9-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)166 ,"B-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)198 ,"D-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)230 ,"F-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)135 ,"9-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)167 ,"B-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)199 ,"D-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)231 ,"F-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)136 ,"9-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)168 ,"B-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)200 ,"D-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)232 ,"F-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)137 ,"9-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)169 ,"B-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)201 ,"D-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)233 ,"F-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)138 ,"9-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)170 ,"B-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)202 ,"D-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)234 ,"F-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)139 ,"9-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)171 ,"B-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)203 ,"D-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)235 ,"F-M");

	    // Keys 140 to 143, with 172-175, 204-207 and 236-239, carry the letters N, P, Q and R.
	    // Letter index 12 is N, so key 140 = 128 + 12 gives "9-N". The REMOTE_RAID700_800 tables
	    // below leave these keys out, together with the keys for letters E to H.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)140 ,"9-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)172 ,"B-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)204 ,"D-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)236 ,"F-N");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)141 ,"9-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)173 ,"B-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)205 ,"D-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)237 ,"F-P");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)142 ,"9-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)174 ,"B-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)206 ,"D-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)238 ,"F-Q");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)143 ,"9-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)175 ,"B-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)207 ,"D-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)239 ,"F-R");


	    // Even labels start at key 32, as in the M table, so get((short)32) gives "2-A" here but
	    // "1-J" from the H FUTURE table. Worked example: key 58 gives 58 - 32 = 26, letter index
	    // 26 / 4 = 6, which is G, and digit index 26 % 4 = 2, which is 6, so "6-G".
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)32 ,"2-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)33 ,"4-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)34 ,"6-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)35 ,"8-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)36 ,"2-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)37 ,"4-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)38 ,"6-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)39 ,"8-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)40 ,"2-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)41 ,"4-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)42 ,"6-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)43 ,"8-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)44 ,"2-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)45 ,"4-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)46 ,"6-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)47 ,"8-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)48 ,"2-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)49 ,"4-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)50 ,"6-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)51 ,"8-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)52 ,"2-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)53 ,"4-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)54 ,"6-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)55 ,"8-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)56 ,"2-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)57 ,"4-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)58 ,"6-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)59 ,"8-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)60 ,"2-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)61 ,"4-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)62 ,"6-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)63 ,"8-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)96 ,"2-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)97 ,"4-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)98 ,"6-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)99 ,"8-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)100,"2-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)101,"4-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)102,"6-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)103,"8-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)104,"2-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)105,"4-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)106,"6-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)107,"8-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)108,"2-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)109,"4-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)110,"6-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)111,"8-M");

	    // Keys 112 to 127 hold the even N to R labels and match the H and H FUTURE tables key for
	    // key: 112 is "2-N" in all three. The M table stops at key 111, so these sixteen keys are
	    // new in this variant, just like keys 80 to 95 above.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)112,"2-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)113,"4-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)114,"6-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)115,"8-N");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)116,"2-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)117,"4-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)118,"6-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)119,"8-P");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)120,"2-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)121,"4-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)122,"6-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)123,"8-Q");

	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)124,"2-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)125,"4-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)126,"6-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)127,"8-R");

	    // The A/C/E/G block repeats the H FUTURE table exactly and closes the map at key 255. This
	    // map's full iteration order is therefore the odd labels, then the 9/B/D/F labels, then
	    // the even labels, then the A/C/E/G labels, each group running by letter.
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)144 ,"A-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)176 ,"C-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)208 ,"E-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)240 ,"G-A");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)145 ,"A-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)177 ,"C-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)209 ,"E-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)241 ,"G-B");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)146 ,"A-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)178 ,"C-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)210 ,"E-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)242 ,"G-C");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)147 ,"A-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)179 ,"C-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)211 ,"E-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)243 ,"G-D");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)148 ,"A-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)180 ,"C-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)212 ,"E-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)244 ,"G-E");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)149 ,"A-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)181 ,"C-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)213 ,"E-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)245 ,"G-F");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)150 ,"A-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)182 ,"C-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)214 ,"E-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)246 ,"G-G");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)151 ,"A-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)183 ,"C-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)215 ,"E-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)247 ,"G-H");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)152 ,"A-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)184 ,"C-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)216 ,"E-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)248 ,"G-J");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)153 ,"A-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)185 ,"C-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)217 ,"E-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)249 ,"G-K");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)154 ,"A-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)186 ,"C-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)218 ,"E-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)250 ,"G-L");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)155 ,"A-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)187 ,"C-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)219 ,"E-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)251 ,"G-M");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)156 ,"A-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)188 ,"C-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)220 ,"E-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)252 ,"G-N");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)157 ,"A-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)189 ,"C-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)221 ,"E-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)253 ,"G-P");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)158 ,"A-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)190 ,"C-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)222 ,"E-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)254 ,"G-Q");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)159 ,"A-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)191 ,"C-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)223 ,"E-R");
	    PortList_HM800_M_MODEL_FUTURE_MAP.put((short)255 ,"G-R");

	    // PortList_HM800_S_MODEL_FUTURE_MAP also has 256 entries, one for each key from 0 to 255,
	    // and uses the S layout below 128. Odd labels sit at A-B 0-7, C-D 32-39, E-H 16-31 and J-R
	    // 64-95; even labels sit at A-B 8-15, C-D 40-47, E-H 48-63 and J-R 96-127. Above 127 it
	    // matches the other FUTURE tables.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)0 ,"1-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)1 ,"3-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)2 ,"5-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)3 ,"7-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)4 ,"1-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)5 ,"3-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)6 ,"5-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)7 ,"7-B");
	    // As in the S table, key 32 is "1-C" here. A lookup of key 32 therefore gives a different
	    // label from each of the three FUTURE tables: "1-J" from H, "2-A" from M and "1-C" from S.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)32,"1-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)33,"3-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)34,"5-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)35,"7-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)36,"1-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)37,"3-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)38,"5-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)39,"7-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)16,"1-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)17,"3-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)18,"5-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)19,"7-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)20,"1-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)21,"3-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)22,"5-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)23,"7-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)24,"1-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)25,"3-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)26,"5-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)27,"7-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)28,"1-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)29,"3-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)30,"5-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)31,"7-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)64,"1-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)65,"3-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)66,"5-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)67,"7-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)68,"1-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)69,"3-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)70,"5-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)71,"7-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)72,"1-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)73,"3-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)74,"5-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)75,"7-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)76,"1-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)77,"3-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)78,"5-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)79,"7-M");

	    // Keys 80 to 95 add the odd N-R labels at the same keys as the M FUTURE table. In fact the
	    // S and M FUTURE tables differ only on keys 8 to 15 and 32 to 39. The S layout puts "2-A"
	    // to "8-B" at 8-15 and "1-C" to "7-D" at 32-39, and the M layout does the reverse.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)80,"1-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)81,"3-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)82,"5-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)83,"7-N");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)84,"1-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)85,"3-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)86,"5-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)87,"7-P");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)88,"1-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)89,"3-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)90,"5-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)91,"7-Q");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)92,"1-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)93,"3-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)94,"5-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)95,"7-R");

	    // The 9/B/D/F block matches the H and M FUTURE tables, so for every key from 128 to 255
	    // all three FUTURE tables return the same label. Worked example: key 195 gives 195 - 128 =
	    // 67, character index 67 / 16 = 4 (D) and letter index 67 % 16 = 3 (D), so "D-D" in each.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)128, "9-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)160, "B-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)192, "D-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)224, "F-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)129,"9-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)161,"B-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)193,"D-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)225,"F-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)130,"9-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)162,"B-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)194,"D-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)226,"F-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)131,"9-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)163,"B-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)195,"D-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)227,"F-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)132,"9-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)164,"B-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)196,"D-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)228,"F-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)133,"9-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)165,"B-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)197,"D-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)229,"F-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)134,"9-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)166,"B-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)198,"D-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)230,"F-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)135,"9-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)167,"B-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)199,"D-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)231,"F-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)136,"9-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)168,"B-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)200,"D-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)232,"F-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)137,"9-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)169,"B-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)201,"D-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)233,"F-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)138,"9-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)170,"B-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)202,"D-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)234,"F-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)139,"9-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)171,"B-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)203,"D-M");

	    // Worked example: key 235 is 128 + 107, character index 107 / 16 = 6, which is F, and
	    // letter index 107 % 16 = 11, which is M, so "F-M". It completes the four M labels, at
	    // keys 139, 171, 203 and 235, before the N labels start at key 140.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)235, "F-M");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)140 ,"9-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)172 ,"B-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)204 ,"D-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)236 ,"F-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)141 ,"9-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)173 ,"B-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)205 ,"D-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)237 ,"F-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)142 ,"9-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)174 ,"B-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)206 ,"D-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)238 ,"F-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)143 ,"9-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)175 ,"B-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)207 ,"D-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)239 ,"F-R");

	    // Even labels for A and B start at key 8, in the gap between the odd A-B block and key 16.
	    // Once the rest of the even labels below are in, every key from 0 to 127 in this table is
	    // used exactly once, as it is in the other two FUTURE tables.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)8 ,"2-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)9 ,"4-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)10,"6-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)11,"8-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)12,"2-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)13,"4-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)14,"6-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)15,"8-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)40,"2-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)41,"4-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)42,"6-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)43,"8-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)44,"2-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)45,"4-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)46,"6-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)47,"8-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)48,"2-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)49,"4-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)50,"6-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)51,"8-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)52,"2-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)53,"4-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)54,"6-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)55,"8-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)56,"2-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)57,"4-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)58,"6-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)59,"8-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)60,"2-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)61,"4-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)62,"6-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)63,"8-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)96, "2-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)97, "4-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)98, "6-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)99, "8-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)100,"2-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)101,"4-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)102,"6-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)103,"8-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)104,"2-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)105,"4-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)106,"6-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)107,"8-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)108,"2-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)109,"4-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)110,"6-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)111,"8-M");

	    // Keys 112 to 127 add the even N-R labels that the S table does not have. These are the
	    // same entries the M FUTURE table adds over the M table, with the same keys and labels.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)112,"2-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)113,"4-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)114,"6-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)115,"8-N");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)116,"2-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)117,"4-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)118,"6-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)119,"8-P");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)120,"2-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)121,"4-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)122,"6-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)123,"8-Q");

	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)124,"2-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)125,"4-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)126,"6-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)127,"8-R");

	    // The final A/C/E/G block gives the S FUTURE table the same 128 upper keys and labels as
	    // the other two FUTURE tables. Its iteration order, like theirs, ends with "G-R" at key
	    // 255, the last put.
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)144 ,"A-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)176 ,"C-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)208 ,"E-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)240 ,"G-A");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)145 ,"A-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)177 ,"C-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)209 ,"E-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)241 ,"G-B");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)146 ,"A-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)178 ,"C-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)210 ,"E-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)242 ,"G-C");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)147 ,"A-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)179 ,"C-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)211 ,"E-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)243 ,"G-D");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)148 ,"A-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)180 ,"C-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)212 ,"E-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)244 ,"G-E");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)149 ,"A-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)181 ,"C-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)213 ,"E-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)245 ,"G-F");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)150 ,"A-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)182 ,"C-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)214 ,"E-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)246 ,"G-G");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)151 ,"A-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)183 ,"C-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)215 ,"E-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)247 ,"G-H");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)152 ,"A-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)184 ,"C-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)216 ,"E-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)248 ,"G-J");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)153 ,"A-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)185 ,"C-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)217 ,"E-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)249 ,"G-K");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)154 ,"A-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)186 ,"C-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)218 ,"E-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)250 ,"G-L");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)155 ,"A-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)187 ,"C-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)219 ,"E-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)251 ,"G-M");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)156 ,"A-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)188 ,"C-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)220 ,"E-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)252 ,"G-N");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)157 ,"A-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)189 ,"C-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)221 ,"E-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)253 ,"G-P");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)158 ,"A-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)190 ,"C-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)222 ,"E-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)254 ,"G-Q");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)159 ,"A-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)191 ,"C-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)223 ,"E-R");
	    PortList_HM800_S_MODEL_FUTURE_MAP.put((short)255 ,"G-R");


	    // PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP has 192 entries: keys 0 to 127 exactly as
	    // in the H table, plus 64 keys above 127 for the letters A to D and J to M only. Every
	    // entry it has carries the same label as the H FUTURE table gives for that key, so it is
	    // that table with 64 upper keys taken out.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)0 ,"1-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)1 ,"3-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)2 ,"5-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)3 ,"7-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)4 ,"1-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)5 ,"3-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)6 ,"5-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)7 ,"7-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)8 ,"1-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)9 ,"3-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)10 ,"5-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)11 ,"7-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)12,"1-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)13,"3-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)14,"5-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)15,"7-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)16,"1-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)17,"3-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)18,"5-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)19,"7-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)20,"1-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)21,"3-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)22,"5-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)23,"7-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)24,"1-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)25,"3-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)26,"5-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)27,"7-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)28,"1-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)29,"3-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)30,"5-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)31,"7-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)32,"1-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)33,"3-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)34,"5-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)35,"7-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)36,"1-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)37,"3-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)38,"5-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)39,"7-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)40,"1-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)41,"3-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)42,"5-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)43,"7-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)44,"1-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)45,"3-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)46,"5-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)47,"7-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)48,"1-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)49,"3-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)50,"5-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)51,"7-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)52,"1-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)53,"3-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)54,"5-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)55,"7-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)56,"1-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)57,"3-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)58,"5-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)59,"7-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)60,"1-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)61,"3-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)62,"5-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)63,"7-R");

	    // For the characters 9, B, D and F, only the letters A to D appear in this group, at keys
	    // 128-131, 160-163, 192-195 and 224-227. The group after it jumps straight to J.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)128,"9-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)160,"B-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)192,"D-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)224,"F-A");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)129,"9-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)161,"B-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)193,"D-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)225,"F-B");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)130,"9-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)162,"B-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)194,"D-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)226,"F-C");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)131,"9-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)163,"B-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)195,"D-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)227,"F-D");

	    // Keys 132 to 135, the letters E to H, are skipped, so get((short)132) returns null here
	    // while the H FUTURE table gives "9-E". The J to M group fills 136-139, 168-171, 200-203
	    // and 232-235. The letters N to R, at 140 to 143 and the matching keys for B, D and F, are
	    // never put.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)136,"9-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)168,"B-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)200,"D-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)232,"F-J");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)137,"9-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)169,"B-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)201,"D-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)233,"F-K");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)138,"9-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)170,"B-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)202,"D-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)234,"F-L");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)139,"9-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)171,"B-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)203,"D-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)235,"F-M");

	    // The even labels for 64 to 127 come after the upper 9/B/D/F groups, in the same order as
	    // in the H FUTURE table. Iteration therefore still lists "F-M" at key 235 before "2-A" at
	    // key 64.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)64 ,"2-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)65 ,"4-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)66 ,"6-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)67 ,"8-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)68 ,"2-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)69 ,"4-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)70 ,"6-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)71 ,"8-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)72 ,"2-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)73 ,"4-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)74 ,"6-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)75 ,"8-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)76,"2-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)77,"4-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)78,"6-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)79,"8-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)80,"2-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)81,"4-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)82,"6-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)83,"8-E");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)84,"2-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)85,"4-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)86,"6-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)87,"8-F");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)88,"2-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)89,"4-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)90,"6-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)91,"8-G");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)92,"2-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)93,"4-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)94,"6-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)95,"8-H");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)96 ,"2-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)97 ,"4-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)98 ,"6-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)99 ,"8-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)100,"2-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)101,"4-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)102,"6-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)103,"8-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)104,"2-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)105,"4-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)106,"6-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)107,"8-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)108,"2-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)109,"4-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)110,"6-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)111,"8-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)112,"2-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)113,"4-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)114,"6-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)115,"8-N");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)116,"2-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)117,"4-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)118,"6-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)119,"8-P");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)120,"2-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)121,"4-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)122,"6-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)123,"8-Q");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)124,"2-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)125,"4-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)126,"6-R");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)127,"8-R");

	    // The characters A, C, E and G get the same letter subset. A to D sit at 144-147, 176-179,
	    // 208-211 and 240-243. That gives 32 upper keys for the 9/B/D/F characters and 32 for the
	    // A/C/E/G ones, the 64 upper keys counted for this table.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)144,"A-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)176,"C-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)208,"E-A");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)240,"G-A");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)145,"A-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)177,"C-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)209,"E-B");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)241,"G-B");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)146,"A-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)178,"C-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)210,"E-C");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)242,"G-C");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)147,"A-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)179,"C-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)211,"E-D");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)243,"G-D");

	    // Worked example: key 152 gives 152 - 128 = 24, character index 1 (A) and letter index 8
	    // (J), so "A-J". Keys 148 to 151, the A labels for E to H, are absent. The last key put in
	    // this table is 251, "G-M", and keys 252 to 255 return null.
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)152,"A-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)184,"C-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)216,"E-J");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)248,"G-J");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)153,"A-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)185,"C-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)217,"E-K");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)249,"G-K");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)154,"A-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)186,"C-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)218,"E-L");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)250,"G-L");

	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)155,"A-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)187,"C-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)219,"E-M");
	    PortList_HM800_H_MODEL_REMOTE_RAID700_800_MAP.put((short)251,"G-M");

	    //REMOTE_M_MODEL用
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)0 ,"1-A");
	    // PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP holds 192 entries: every key from 0 to 127
	    // with the M FUTURE table's labels, and the same 64 upper keys as the H REMOTE_RAID700_800
	    // table. Below 128 it differs from the H variant on many keys; for example, key 64 is
	    // "1-J" here and "2-A" there.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)1 ,"3-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)2 ,"5-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)3 ,"7-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)4 ,"1-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)5 ,"3-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)6 ,"5-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)7 ,"7-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)8 ,"1-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)9 ,"3-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)10 ,"5-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)11 ,"7-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)12,"1-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)13,"3-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)14,"5-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)15,"7-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)16,"1-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)17,"3-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)18,"5-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)19,"7-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)20,"1-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)21,"3-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)22,"5-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)23,"7-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)24,"1-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)25,"3-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)26,"5-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)27,"7-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)28,"1-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)29,"3-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)30,"5-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)31,"7-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)64,"1-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)65,"3-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)66,"5-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)67,"7-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)68,"1-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)69,"3-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)70,"5-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)71,"7-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)72,"1-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)73,"3-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)74,"5-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)75,"7-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)76,"1-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)77,"3-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)78,"5-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)79,"7-M");

	    // Unlike PortList_HM800_M_MODEL_MAP, this table has the odd N-R labels at 80 to 95 and,
	    // further down, the even ones at 112 to 127. As a result none of its keys from 0 to 127
	    // returns null.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)80,"1-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)81,"3-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)82,"5-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)83,"7-N");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)84,"1-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)85,"3-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)86,"5-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)87,"7-P");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)88,"1-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)89,"3-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)90,"5-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)91,"7-Q");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)92,"1-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)93,"3-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)94,"5-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)95,"7-R");

	    // For keys from 128 up this table keeps only the letters A to D and J to M, the same set
	    // of upper keys as the H variant. The three REMOTE_RAID700_800 tables thus share one set
	    // of keys and labels above 127 and differ only below it.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)128,"9-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)160,"B-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)192,"D-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)224,"F-A");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)129,"9-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)161,"B-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)193,"D-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)225,"F-B");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)130,"9-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)162,"B-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)194,"D-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)226,"F-C");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)131,"9-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)163,"B-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)195,"D-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)227,"F-D");

	    // Worked example: key 200 gives 200 - 128 = 72, character index 72 / 16 = 4, which is D,
	    // and letter index 72 % 16 = 8, which is J, so "D-J". Key 196, "D-E" in the FUTURE tables,
	    // is not present here.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)136,"9-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)168,"B-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)200,"D-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)232,"F-J");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)137,"9-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)169,"B-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)201,"D-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)233,"F-K");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)138,"9-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)170,"B-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)202,"D-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)234,"F-L");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)139,"9-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)171,"B-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)203,"D-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)235,"F-M");

	    // Even labels start again at key 32, the M layout, so the puts go back below 128 after the
	    // upper 9/B/D/F groups. LinkedHashMap appends each new key at the end of its order, so
	    // these entries iterate after key 235, "F-M".
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)32 ,"2-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)33 ,"4-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)34 ,"6-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)35 ,"8-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)36 ,"2-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)37 ,"4-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)38 ,"6-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)39 ,"8-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)40 ,"2-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)41 ,"4-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)42 ,"6-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)43 ,"8-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)44,"2-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)45,"4-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)46,"6-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)47,"8-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)48,"2-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)49,"4-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)50,"6-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)51,"8-E");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)52,"2-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)53,"4-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)54,"6-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)55,"8-F");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)56,"2-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)57,"4-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)58,"6-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)59,"8-G");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)60,"2-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)61,"4-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)62,"6-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)63,"8-H");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)96 ,"2-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)97 ,"4-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)98 ,"6-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)99 ,"8-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)100,"2-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)101,"4-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)102,"6-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)103,"8-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)104,"2-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)105,"4-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)106,"6-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)107,"8-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)108,"2-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)109,"4-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)110,"6-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)111,"8-M");

	    // Keys 112 to 127 complete the even N-R labels. Together with 80 to 95 above, they are the
	    // 32 keys below 128 that this table has and PortList_HM800_M_MODEL_MAP lacks.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)112,"2-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)113,"4-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)114,"6-N");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)115,"8-N");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)116,"2-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)117,"4-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)118,"6-P");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)119,"8-P");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)120,"2-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)121,"4-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)122,"6-Q");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)123,"8-Q");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)124,"2-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)125,"4-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)126,"6-R");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)127,"8-R");

	    // The upper A/C/E/G groups mirror the 9/B/D/F ones, with the letters A to D and J to M
	    // only. Character A uses keys 144-147 and 152-155, and C, E and G use the same offsets
	    // plus 32, 64 and 96, starting at 176, 208 and 240.
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)144,"A-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)176,"C-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)208,"E-A");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)240,"G-A");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)145,"A-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)177,"C-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)209,"E-B");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)241,"G-B");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)146,"A-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)178,"C-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)210,"E-C");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)242,"G-C");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)147,"A-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)179,"C-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)211,"E-D");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)243,"G-D");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)152,"A-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)184,"C-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)216,"E-J");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)248,"G-J");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)153,"A-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)185,"C-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)217,"E-K");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)249,"G-K");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)154,"A-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)186,"C-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)218,"E-L");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)250,"G-L");

	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)155,"A-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)187,"C-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)219,"E-M");
	    PortList_HM800_M_MODEL_REMOTE_RAID700_800_MAP.put((short)251,"G-M");

	    //REMOTE_S_MODEL用
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)0 ,"1-A");
	    // PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP has 192 entries: all keys 0 to 127 with
	    // the S FUTURE table's labels, and the shared set of 64 upper keys. Against the M variant
	    // it differs only on keys 8 to 15 and 32 to 39. Those are the same sixteen keys on which
	    // the S and M tables differ in every family.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)1 ,"3-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)2 ,"5-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)3 ,"7-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)4 ,"1-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)5 ,"3-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)6 ,"5-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)7 ,"7-B");
	    // As in the other S tables, key 32 carries "1-C" and key 8 carries "2-A". The M variant
	    // does the reverse, with "1-C" at key 8 and "2-A" at key 32.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)32,"1-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)33,"3-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)34,"5-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)35,"7-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)36,"1-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)37,"3-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)38,"5-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)39,"7-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)16,"1-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)17,"3-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)18,"5-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)19,"7-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)20,"1-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)21,"3-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)22,"5-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)23,"7-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)24,"1-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)25,"3-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)26,"5-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)27,"7-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)28,"1-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)29,"3-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)30,"5-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)31,"7-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)64,"1-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)65,"3-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)66,"5-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)67,"7-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)68,"1-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)69,"3-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)70,"5-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)71,"7-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)72,"1-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)73,"3-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)74,"5-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)75,"7-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)76,"1-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)77,"3-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)78,"5-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)79,"7-M");

	    // The odd N-R labels sit at keys 80 to 95, as in the M variant. The S base table has no
	    // keys from 80 to 95, so these keys exist here and not in PortList_HM800_S_MODEL_MAP.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)80,"1-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)81,"3-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)82,"5-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)83,"7-N");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)84,"1-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)85,"3-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)86,"5-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)87,"7-P");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)88,"1-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)89,"3-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)90,"5-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)91,"7-Q");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)92,"1-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)93,"3-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)94,"5-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)95,"7-R");

	    // The upper 9/B/D/F groups are limited to the letters A to D and J to M and match the H
	    // and M REMOTE_RAID700_800 tables key for key.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)128,"9-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)160,"B-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)192,"D-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)224,"F-A");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)129,"9-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)161,"B-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)193,"D-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)225,"F-B");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)130,"9-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)162,"B-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)194,"D-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)226,"F-C");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)131,"9-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)163,"B-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)195,"D-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)227,"F-D");

	    // Worked example: key 169 gives 169 - 128 = 41, character index 41 / 16 = 2, which is B,
	    // and letter index 41 % 16 = 9, which is K, so "B-K". Keys 164 to 167, the B labels for E
	    // to H, are absent.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)136,"9-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)168,"B-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)200,"D-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)232,"F-J");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)137,"9-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)169,"B-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)201,"D-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)233,"F-K");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)138,"9-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)170,"B-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)202,"D-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)234,"F-L");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)139,"9-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)171,"B-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)203,"D-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)235,"F-M");

	    // Even labels start at key 8 again in this S layout. The block of keys 8 to 15 goes in
	    // after the upper groups, so its entries iterate after key 235 despite their small keys.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)8 ,"2-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)9 ,"4-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)10,"6-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)11,"8-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)12,"2-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)13,"4-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)14,"6-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)15,"8-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)40,"2-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)41,"4-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)42,"6-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)43,"8-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)44,"2-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)45,"4-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)46,"6-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)47,"8-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)48,"2-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)49,"4-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)50,"6-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)51,"8-E");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)52,"2-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)53,"4-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)54,"6-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)55,"8-F");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)56,"2-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)57,"4-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)58,"6-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)59,"8-G");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)60,"2-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)61,"4-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)62,"6-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)63,"8-H");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)96, "2-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)97, "4-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)98, "6-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)99, "8-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)100,"2-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)101,"4-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)102,"6-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)103,"8-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)104,"2-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)105,"4-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)106,"6-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)107,"8-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)108,"2-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)109,"4-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)110,"6-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)111,"8-M");


	    // Keys 112 to 127 add the even N-R labels, so the part of this table below 128 now holds
	    // all 128 keys.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)112,"2-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)113,"4-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)114,"6-N");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)115,"8-N");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)116,"2-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)117,"4-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)118,"6-P");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)119,"8-P");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)120,"2-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)121,"4-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)122,"6-Q");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)123,"8-Q");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)124,"2-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)125,"4-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)126,"6-R");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)127,"8-R");

	    // These are the final upper groups, for the characters A, C, E and G with the letters A to
	    // D and J to M. The last put, key 251 "G-M", is the final entry in this table's iteration
	    // order.
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)144,"A-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)176,"C-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)208,"E-A");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)240,"G-A");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)145,"A-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)177,"C-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)209,"E-B");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)241,"G-B");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)146,"A-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)178,"C-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)210,"E-C");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)242,"G-C");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)147,"A-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)179,"C-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)211,"E-D");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)243,"G-D");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)152,"A-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)184,"C-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)216,"E-J");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)248,"G-J");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)153,"A-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)185,"C-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)217,"E-K");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)249,"G-K");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)154,"A-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)186,"C-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)218,"E-L");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)250,"G-L");

	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)155,"A-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)187,"C-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)219,"E-M");
	    PortList_HM800_S_MODEL_REMOTE_RAID700_800_MAP.put((short)251,"G-M");



	    //REMOTE_HM700用
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)0 ,"1-A");
	    // PortList_HM800_H_MODEL_REMOTE_HM700_MAP belongs to the smallest family: 48 entries, the
	    // letters A to F only and no key above 127. Odd labels sit at keys 0 to 23 and even ones
	    // at 64 to 87. Each entry has the same key and label as in PortList_HM800_H_MODEL_MAP, so
	    // this table is a subset of that one.
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)1 ,"3-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)2 ,"5-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)3 ,"7-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)4 ,"1-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)5 ,"3-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)6 ,"5-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)7 ,"7-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)8 ,"1-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)9 ,"3-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)10,"5-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)11,"7-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)12,"1-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)13,"3-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)14,"5-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)15,"7-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)16,"1-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)17,"3-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)18,"5-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)19,"7-E");
	    // Key 23, "7-F", ends the odd block. Keys 24 to 63, which the H table maps to "1-G"
	    // through "7-R", return null from this table.
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)20,"1-F");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)21,"3-F");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)22,"5-F");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)23,"7-F");

	    // Even labels start at key 64, the H layout, so key 64 is "2-A". Worked example: key 85
	    // gives 85 - 64 = 21, letter index 21 / 4 = 5, which is F, and digit index 21 % 4 = 1,
	    // which is 4, so "4-F".
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)64,"2-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)65,"4-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)66,"6-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)67,"8-A");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)68,"2-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)69,"4-B");

	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)70,"6-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)71,"8-B");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)72,"2-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)73,"4-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)74,"6-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)75,"8-C");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)76,"2-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)77,"4-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)78,"6-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)79,"8-D");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)80,"2-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)81,"4-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)82,"6-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)83,"8-E");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)84,"2-F");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)85,"4-F");
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)86,"6-F");
	    // Key 87, "8-F", is the last entry. Any key from 88 up returns null from this table, just
	    // like keys 24 to 63.
	    PortList_HM800_H_MODEL_REMOTE_HM700_MAP.put((short)87,"8-F");



	    // PortList_HM800_M_MODEL_REMOTE_HM700_MAP has 48 entries for the letters A to F in the M
	    // layout, with odd labels at keys 0 to 23 and even ones at 32 to 55. Every key and label
	    // here also appears in PortList_HM800_M_MODEL_MAP.
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)0 ,"1-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)1 ,"3-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)2 ,"5-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)3 ,"7-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)4 ,"1-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)5 ,"3-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)6 ,"5-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)7 ,"7-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)8 ,"1-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)9 ,"3-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)10,"5-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)11,"7-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)12,"1-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)13,"3-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)14,"5-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)15,"7-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)16,"1-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)17,"3-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)18,"5-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)19,"7-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)20,"1-F");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)21,"3-F");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)22,"5-F");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)23,"7-F");

	    // Even labels start at key 32 instead of 64. Worked example: key 50 gives 50 - 32 = 18,
	    // letter index 18 / 4 = 4, which is E, and digit index 18 % 4 = 2, which is 6, so "6-E".
	    // In the H variant key 50 is absent and "6-E" sits at key 82.
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)32,"2-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)33,"4-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)34,"6-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)35,"8-A");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)36,"2-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)37,"4-B");

	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)38,"6-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)39,"8-B");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)40,"2-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)41,"4-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)42,"6-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)43,"8-C");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)44,"2-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)45,"4-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)46,"6-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)47,"8-D");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)48,"2-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)49,"4-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)50,"6-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)51,"8-E");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)52,"2-F");
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)53,"4-F");

	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)54,"6-F");
	    // Key 55, "8-F", is the last entry. Keys 24 to 31, and every key from 56 up, are not
	    // present, so get returns null for them.
	    PortList_HM800_M_MODEL_REMOTE_HM700_MAP.put((short)55,"8-F");



	    // PortList_HM800_S_MODEL_REMOTE_HM700_MAP has 48 entries for the letters A to F in the S
	    // layout. Odd labels sit at A-B 0-7, C-D 32-39 and E-F 16-23, then even labels at A-B
	    // 8-15, C-D 40-47 and E-F 48-55. Each key and label here also appears in
	    // PortList_HM800_S_MODEL_MAP.
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)0 ,"1-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)1 ,"3-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)2 ,"5-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)3 ,"7-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)4 ,"1-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)5 ,"3-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)6 ,"5-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)7 ,"7-B");
	    // Key 32 gives "1-C" in this table, "2-A" in the M variant and null in the H variant, so
	    // the same key has three different results across this family.
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)32,"1-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)33,"3-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)34,"5-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)35,"7-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)36,"1-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)37,"3-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)38,"5-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)39,"7-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)16,"1-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)17,"3-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)18,"5-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)19,"7-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)20,"1-F");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)21,"3-F");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)22,"5-F");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)23,"7-F");
	    // Even labels start at key 8 once all 24 odd labels are in, so iteration gives "1-A"
	    // through "7-F" before "2-A". The key set, 0 to 23 and 32 to 55, is the same as in the M
	    // variant, but the labels are swapped between keys 8-15 and 32-39.
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)8 ,"2-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)9,"4-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)10,"6-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)11,"8-A");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)12,"2-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)13,"4-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)14,"6-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)15,"8-B");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)40,"2-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)41,"4-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)42,"6-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)43,"8-C");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)44,"2-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)45,"4-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)46,"6-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)47,"8-D");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)48,"2-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)49,"4-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)50,"6-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)51,"8-E");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)52,"2-F");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)53,"4-F");
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)54,"6-F");
	    // The static initializer ends after this put. No other code in this class changes any
	    // table, so each map keeps the contents and order set above unless code elsewhere modifies
	    // it.
	    PortList_HM800_S_MODEL_REMOTE_HM700_MAP.put((short)55,"8-F");


    }
}
