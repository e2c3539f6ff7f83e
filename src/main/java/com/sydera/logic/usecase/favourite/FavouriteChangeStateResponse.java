/*
 * Immutable outcome of a favourite change. Lombok's constructor takes success first and
 * actualState second, in field order.
 */
package com.sydera.logic.usecase.favourite;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@RequiredArgsConstructor
public class FavouriteChangeStateResponse {
    @Getter
    final boolean success;
    @Getter
    final boolean actualState;
}
