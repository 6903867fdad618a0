/*
 * Observable connection state for a device. The field starts null, and ConnectionState.all returns
 * a new array of the three states in declaration order.
 */
package app.model;

import androidx.databinding.ObservableField;

public class DeviceModel {
    public enum ConnectionState{
        connected,
        connecting,
        unconnected;
        public static ConnectionState[] all(){
            return new ConnectionState[]{connected,connecting,unconnected};
        }
    }
    public ObservableField<ConnectionState> connectionState = new ObservableField<>();
}
