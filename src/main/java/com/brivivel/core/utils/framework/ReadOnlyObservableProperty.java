package com.brivivel.core.utils.framework;

/**
 * Read-only view of an observable property.
 */
public interface ReadOnlyObservableProperty<O, T> {
	/**
	 * Returns the observed value of this object.
	 * @return Observed value.
	 */
	T get();
	/**
	 * Callers get only read and observer registration through this interface; set stays on the
	 * concrete classes.
	 */
	O addObserver(O observer, BaseObservableProperty.Option... options);

	void deleteObserver(O observer);


}
