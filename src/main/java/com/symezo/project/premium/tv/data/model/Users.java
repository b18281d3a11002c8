/*
 * Users is an ArrayList of User that can be written to an Android Parcel and rebuilt from one. The
 * Object overloads of contains, indexOf, lastIndexOf and remove give the plain list answer (false
 * or -1) for an argument that is not a User. Otherwise they pass it on to the typed overload,
 * which calls the ArrayList method. writeToParcel and Creator.createFromParcel must stay in step:
 * first an int marker, then the typed list.
 */
package com.symezo.project.premium.tv.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Users extends java.util.ArrayList<com.symezo.project.premium.tv.data.model.User> implements android.os.Parcelable {

	public boolean contains(com.symezo.project.premium.tv.data.model.User user) {
		return super.contains(user);
	}

	@Override
	public final boolean contains(java.lang.Object o) {
		return (o instanceof com.symezo.project.premium.tv.data.model.User) ? contains((com.symezo.project.premium.tv.data.model.User) o) : false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getSize() {
		return super.size();
	}

	public int indexOf(com.symezo.project.premium.tv.data.model.User user) {
		return super.indexOf(user);
	}

	@Override
	public final int indexOf(java.lang.Object o) {
		return (o instanceof com.symezo.project.premium.tv.data.model.User) ? indexOf((com.symezo.project.premium.tv.data.model.User) o) : -1;
	}

	public int lastIndexOf(com.symezo.project.premium.tv.data.model.User user) {
		return super.lastIndexOf(user);
	}

	@Override
	public final int lastIndexOf(java.lang.Object o) {
		return (o instanceof com.symezo.project.premium.tv.data.model.User) ? lastIndexOf((com.symezo.project.premium.tv.data.model.User) o) : -1;
	}

	public final com.symezo.project.premium.tv.data.model.User removeItemAt(int index) {
		return removeAt(index);
	}

	public boolean remove(com.symezo.project.premium.tv.data.model.User user) {
		return super.remove(user);
	}

	@Override
	public final boolean remove(java.lang.Object o) {
		return (o instanceof com.symezo.project.premium.tv.data.model.User) ? remove((com.symezo.project.premium.tv.data.model.User) o) : false;
	}

	public com.symezo.project.premium.tv.data.model.User removeAt(int index) {
		// An int argument binds to ArrayList.remove(int) and not to remove(Object), because an
		// exact primitive match is chosen before boxing. So this removes by position and throws
		// IndexOutOfBoundsException when the index is out of range.
		return remove(index);
	}

	@Override
	public final int size() {
		return getSize();
	}

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeInt(1);
		// The users follow the marker, each written by User's own Parcelable form.
		out.writeTypedList(this);
	}

	public static final class Creator implements android.os.Parcelable.Creator<com.symezo.project.premium.tv.data.model.Users> {

		@Override
		public final com.symezo.project.premium.tv.data.model.Users createFromParcel(android.os.Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// The marker int is read and discarded, never compared; reading it only moves the
			// parcel to where the list begins.
			parcel.readInt();
			com.symezo.project.premium.tv.data.model.Users users = new com.symezo.project.premium.tv.data.model.Users();
			// readTypedList fills the new empty list, using User.CREATOR to rebuild each element.
			parcel.readTypedList(users, com.symezo.project.premium.tv.data.model.User.CREATOR);
			return users;
		}

		@Override
		public final com.symezo.project.premium.tv.data.model.Users[] newArray(int size) {
			return new com.symezo.project.premium.tv.data.model.Users[size];
		}
	}
	public static final android.os.Parcelable.Creator<com.symezo.project.premium.tv.data.model.Users> CREATOR = new com.symezo.project.premium.tv.data.model.Users.Creator();
}
