/*
 * Observable message object plus separate title and content strings, each observed on its own by
 * bound views.
 */
package app.model;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.MessageShow;

public class MessageModel {
    public ObservableField<MessageShow> message = new ObservableField<>();
    public ObservableField<String> messageTitle = new ObservableField<>();
    public ObservableField<String> messageContent = new ObservableField<>();
}
