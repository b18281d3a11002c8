/*
 * Subclass of Gson's TypeToken that keeps ArrayList<Avatar> readable at runtime.
 */
package app.common;

import com.google.gson.reflect.TypeToken;

import com.symezo.project.premium.tv.data.model.Avatar;

import java.util.ArrayList;

public final class AvatarListTypeToken extends TypeToken<ArrayList<Avatar>> {
}
