/*
 * Wraps a single message under item. ItemDTO holds the full message with comment, reply, video
 * references and purchase fields. All of them are public and can be null, since every number is
 * boxed.
 */
package cn.vellavio.flim.bean.ret2;

public class MessageShow {
    /**
     * item : {"id":"ab93d4ec-af79-49a1-98b5-fa2dd9120f0a","type":"evaluateVideoSerialReply","title":"《乡里乡亲》正式回复","comment":"《乡里乡亲》是我看过的最优秀的乡土剧！喜剧！我很重，喜欢它的程度可以追溯到我童年，包括人气较高的《老大的幸福》、《马大帅》。大陆之外太平洋上的台岛，也有很多人看中华人个共和国在播的这部剧，这完全可以约定这部剧不是一般的。首先，这部剧对农村建设有指导作用，对社会主义价值观的引领有着重大意义，是一部有了灵魂的剧。剧中的时代背景是20世纪的农村，有很多现代人甚至连听都没听说过的东西，而且剧中报饭桌上还总有一些陌生面孔，所以就比较容易辅佐有关是与非的问题导致误会。但是当每人能够人为的选出一个！少年一条对规定你想说的重要性！个人气模型，承认这些过渡目的地剧，比任何正规软件都好使。","icon":"_resource/img/approved.png","reply":"感谢您对平台的大力支持！剧集上线后，第一时间为您免费播出，敬请期待！","video_id":62879,"video_title":"乡里乡亲","video_chapter":2,"part_num":0,"order_no":"","price":"0.00","purchase_at":"0","expired_at":0,"created_at":1662615205,"read_at":null,"comment_id":null,"episode_id":0,"video_type":"SERIES"}
     */

    public ItemDTO item;

    public static class ItemDTO {
        /**
         * id : ab93d4ec-af79-49a1-98b5-fa2dd9120f0a
         * type : evaluateVideoSerialReply
         * title : 《乡里乡亲》正式回复
         * comment : 《乡里乡亲》是我看过的最优秀的乡土剧！喜剧！我很重，喜欢它的程度可以追溯到我童年，包括人气较高的《老大的幸福》、《马大帅》。大陆之外太平洋上的台岛，也有很多人看中华人个共和国在播的这部剧，这完全可以约定这部剧不是一般的。首先，这部剧对农村建设有指导作用，对社会主义价值观的引领有着重大意义，是一部有了灵魂的剧。剧中的时代背景是20世纪的农村，有很多现代人甚至连听都没听说过的东西，而且剧中报饭桌上还总有一些陌生面孔，所以就比较容易辅佐有关是与非的问题导致误会。但是当每人能够人为的选出一个！少年一条对规定你想说的重要性！个人气模型，承认这些过渡目的地剧，比任何正规软件都好使。
         * icon : _resource/img/approved.png
         * reply : 感谢您对平台的大力支持！剧集上线后，第一时间为您免费播出，敬请期待！
         * video_id : 62879
         * video_title : 乡里乡亲
         * video_chapter : 2
         * part_num : 0
         * order_no :
         * price : 0.00
         * purchase_at : 0
         * expired_at : 0
         * created_at : 1662615205
         * read_at : null
         * comment_id : null
         * episode_id : 0
         * video_type : SERIES
         */
        public String id;
        public String type;
        public String title;
        public String comment;
        public String icon;
        public String reply;
        public Integer video_id;
        public String video_title;
        public Integer video_chapter;
        public Integer part_num;
        /**
         * order_no is empty in the sample, so test for both null and empty before using it.
         */
        public String order_no;
        /**
         * price is a String, as in the sample, so arithmetic needs a parse, which fails on empty
         * or non-numeric text.
         */
        public String price;
        public Integer purchase_at;
        public Integer expired_at;
        public Integer created_at;
        /**
         * Integer here but Long in MessageList.ItemsDTO, so copying from the list item needs a
         * narrowing conversion. The sample shows null, so check before unboxing.
         */
        public Integer read_at;
        public Integer episode_id;
        public String video_type;
    }


}
