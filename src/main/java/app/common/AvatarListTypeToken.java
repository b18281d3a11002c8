package app.common;

import app.json.TypeCapture;

import com.symezo.project.premium.tv.data.model.Avatar;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<Avatar> readable at runtime despite erasure, for AvatarParser's
 * Gson call.
 */
public final class AvatarListTypeToken extends TypeCapture<ArrayList<Avatar>> {
}
