/*
 * Backend stand-in, part of BackendServer (replaces an outside server of the app): the app's QR code
 * image that QrCodeDialog saves to the gallery, on the image host's path /miniprogram/{name}, reached
 * when ApiClient.OUTSIDE_BASE_URL points at this stand-in. The video share data (share.miniprogram)
 * comes with the video detail (PlayerJobRoutes), the share-VIP links with VipJobRoutes.
 */
package backend;

import java.util.Base64;

import backend.BackendServer.Reply;

final class ShareJobRoutes {

    /** A 4x4 black and white checker PNG standing for the QR code. */
    private static final byte[] QR_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAAAAACMmsGiAAAAE0lEQVR4nGP4z/CfgYHhPxSCWQBPxAf5S1ZtaQAAAABJRU5ErkJggg==");

    private ShareJobRoutes() {
    }

    static void register(BackendServer backend) {
        backend.route("GET", "/miniprogram/{name}", call -> new Reply(200, "image/png", QR_PNG));
    }
}
