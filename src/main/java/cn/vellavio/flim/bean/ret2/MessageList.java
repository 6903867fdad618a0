/*
 * Holds one page of messages: the paging fields hasMore, limit and page, and the message items
 * themselves.
 */
package cn.vellavio.flim.bean.ret2;

import androidx.databinding.BaseObservable;

import java.util.List;

public class MessageList {
    /**
     * items : [{"id":"ab93d4ec-af79-49a1-98b5-fa2dd9120f0a","type":"evaluateVideoSerialReply","title":"《乡里乡亲》正式回复","icon":"_resource/img/approved.png","reply":"感谢您对平台的大力支持！剧集上线后，第一时间为您免费播出，敬请期待！","video_title":"乡里乡亲","video_chapter":2,"part_num":0,"created_at":1662615205,"read_at":null},{"id":"c4de7dc6-2bd9-4bee-91c1-5c3130daf6ed","type":"commentVideoReply","title":"《乡里乡亲》第2集正式回复","icon":"_resource/img/approved.png","reply":"为了保护版权及用户权益，谨务使用优酷账号登录平台哦…","video_title":"乡里乡亲","video_chapter":2,"part_num":2,"created_at":1662615994,"read_at":1663130220}]
     * page : 1
     * limit : 200
     * hasMore : false
     */
    public Boolean hasMore;
    public List<ItemsDTO> items;
    public Integer limit;
    public Integer page;

    /**
     * Extends BaseObservable so data binding can observe it. Assigning its public fields does not
     * notify anything by itself; a binding refresh needs notifyChange or notifyPropertyChanged.
     */
    public static class ItemsDTO extends BaseObservable {
        /**
         * id : ab93d4ec-af79-49a1-98b5-fa2dd9120f0a
         * type : evaluateVideoSerialReply
         * title : 《乡里乡亲》正式回复
         * icon : _resource/img/approved.png
         * reply : 感谢您对平台的大力支持！剧集上线后，第一时间为您免费播出，敬请期待！
         * video_title : 乡里乡亲
         * video_chapter : 2
         * part_num : 0
         * created_at : 1662615205
         * read_at : null
         */
        public String id;
        public String type;
        public String title;
        public String icon;
        public String reply;
        public String video_title;
        public Integer video_chapter;
        public Integer part_num;
        public Integer created_at;
        /**
         * Long here, while MessageShow.ItemDTO.read_at is Integer. The sample shows null, so check
         * before unboxing.
         */
        public Long read_at;

        /**
         * formatTimeLocal and contentLocal are not in the sample data. formatTimeLocal starts
         * null, while contentLocal starts as an empty string so it can be read without a null
         * check.
         */
        public String formatTimeLocal;
        public String contentLocal = "";
    }
}
