/*
 * Holds only static constants: int positions named ATTR_INDEX_n and int arrays named ATTR_SET_n
 * that list attribute resource ids. There are no methods and no instance state, and the class is
 * abstract, so code uses its static members and never creates an instance of it directly. Nothing
 * in the class ties a given index constant to a given array, so the caller pairs them. An index
 * only has meaning as a zero-based position in the array it is paired with. The same id can sit at
 * different positions in different arrays, and several index constants share a value.
 */
package app.res;

/** Attribute index constants and arrays of attribute resource ids. */
public abstract class ResourceIds {
	/**
	 * Each ATTR_INDEX value is a zero-based position, so it works only with an array whose length
	 * is greater than it. This one, 8, needs at least nine entries. Paired with ATTR_SET_1, which
	 * has 29 entries, it reads position 8, which holds 2130968982. Paired with ATTR_SET_5, which
	 * has six entries, the same read throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_INDEX_1 = 8;
	/**
	 * These fields are compile-time constants, so Java copies each number into every class that
	 * reads it. After a value is changed here, every class that uses it must be recompiled, or it
	 * keeps the old number and reads the wrong position of its array.
	 */
	public static final int ATTR_INDEX_2 = 11;
	/**
	 * ATTR_INDEX_3, ATTR_INDEX_5 and ATTR_INDEX_11 all hold 3. Each constant is still read by its
	 * own name, and the code gives no basis for treating two equal values as the same attribute,
	 * so one must not be swapped for another because the numbers match.
	 */
	public static final int ATTR_INDEX_3 = 3;
	/**
	 * Zero is the first position, so it is valid for every array here except the two empty ones,
	 * ATTR_SET_4 and ATTR_SET_14. For a one-entry array such as ATTR_SET_2, zero is the only valid
	 * index.
	 */
	public static final int ATTR_INDEX_4 = 0;
	public static final int ATTR_INDEX_5 = 3;
	public static final int ATTR_INDEX_6 = 8;
	public static final int ATTR_INDEX_7 = 10;
	/**
	 * Values in the forties and above fit only the longest arrays. This one, 46, needs at least 47
	 * entries. That rules out ATTR_SET_1 (29 entries), ATTR_SET_18 (22) and ATTR_SET_24 (24), but
	 * ATTR_SET_19 is long enough: its position 46 holds 2130968764.
	 */
	public static final int ATTR_INDEX_8 = 46;
	public static final int ATTR_INDEX_9 = 9;
	public static final int ATTR_INDEX_10 = 12;
	public static final int ATTR_INDEX_11 = 3;
	public static final int ATTR_INDEX_12 = 1;
	public static final int ATTR_INDEX_13 = 4;
	public static final int ATTR_INDEX_14 = 9;
	public static final int ATTR_INDEX_15 = 12;
	public static final int ATTR_INDEX_16 = 47;
	public static final int ATTR_INDEX_17 = 10;
	public static final int ATTR_INDEX_18 = 13;
	public static final int ATTR_INDEX_19 = 4;
	public static final int ATTR_INDEX_20 = 1;
	public static final int ATTR_INDEX_21 = 5;
	public static final int ATTR_INDEX_22 = 14;
	public static final int ATTR_INDEX_23 = 48;
	public static final int ATTR_INDEX_24 = 11;
	public static final int ATTR_INDEX_25 = 14;
	public static final int ATTR_INDEX_26 = 5;
	public static final int ATTR_INDEX_27 = 2;
	public static final int ATTR_INDEX_28 = 0;
	public static final int ATTR_INDEX_29 = 6;
	public static final int ATTR_INDEX_30 = 49;
	public static final int ATTR_INDEX_31 = 12;
	public static final int ATTR_INDEX_32 = 15;
	public static final int ATTR_INDEX_33 = 3;
	public static final int ATTR_INDEX_34 = 1;
	public static final int ATTR_INDEX_35 = 7;
	public static final int ATTR_INDEX_36 = 0;
	/**
	 * The value 50 needs an array of at least 51 entries. In ATTR_SET_19 the first two entries are
	 * the smaller ids, and runs such as 2130968579 through 2130968591 follow. Counting on from
	 * there, position 50 of that array holds 2130968889.
	 */
	public static final int ATTR_INDEX_37 = 50;
	public static final int ATTR_INDEX_38 = 13;
	public static final int ATTR_INDEX_39 = 16;
	public static final int ATTR_INDEX_40 = 4;
	public static final int ATTR_INDEX_41 = 8;
	public static final int ATTR_INDEX_42 = 51;
	public static final int ATTR_INDEX_43 = 0;
	public static final int ATTR_INDEX_44 = 14;
	public static final int ATTR_INDEX_45 = 17;
	public static final int ATTR_INDEX_46 = 5;
	public static final int ATTR_INDEX_47 = 9;
	public static final int ATTR_INDEX_48 = 0;
	public static final int ATTR_INDEX_49 = 52;
	public static final int ATTR_INDEX_50 = 1;
	public static final int ATTR_INDEX_51 = 15;
	public static final int ATTR_INDEX_52 = 18;
	public static final int ATTR_INDEX_53 = 7;
	public static final int ATTR_INDEX_54 = 0;
	public static final int ATTR_INDEX_55 = 10;
	public static final int ATTR_INDEX_56 = 1;
	public static final int ATTR_INDEX_57 = 53;
	public static final int ATTR_INDEX_58 = 2;
	public static final int ATTR_INDEX_59 = 16;
	public static final int ATTR_INDEX_60 = 19;
	public static final int ATTR_INDEX_61 = 8;
	public static final int ATTR_INDEX_62 = 1;
	public static final int ATTR_INDEX_63 = 11;
	public static final int ATTR_INDEX_64 = 2;
	public static final int ATTR_INDEX_65 = 54;
	public static final int ATTR_INDEX_66 = 3;
	public static final int ATTR_INDEX_67 = 20;
	public static final int ATTR_INDEX_68 = 9;
	public static final int ATTR_INDEX_69 = 2;
	public static final int ATTR_INDEX_70 = 12;
	public static final int ATTR_INDEX_71 = 3;
	public static final int ATTR_INDEX_72 = 55;
	public static final int ATTR_INDEX_73 = 4;
	public static final int ATTR_INDEX_74 = 21;
	public static final int ATTR_INDEX_75 = 10;
	public static final int ATTR_INDEX_76 = 0;
	public static final int ATTR_INDEX_77 = 4;
	public static final int ATTR_INDEX_78 = 56;
	public static final int ATTR_INDEX_79 = 5;
	public static final int ATTR_INDEX_80 = 0;
	public static final int ATTR_INDEX_81 = 22;
	public static final int ATTR_INDEX_82 = 0;
	/**
	 * Three constants in a row here all hold 0. Each picks the first entry of whatever array it is
	 * paired with, so equal values do not mean those arrays begin with the same id.
	 */
	public static final int ATTR_INDEX_83 = 0;
	public static final int ATTR_INDEX_84 = 0;
	public static final int ATTR_INDEX_85 = 1;
	public static final int ATTR_INDEX_86 = 5;
	public static final int ATTR_INDEX_87 = 57;
	public static final int ATTR_INDEX_88 = 6;
	public static final int ATTR_INDEX_89 = 1;
	public static final int ATTR_INDEX_90 = 23;
	public static final int ATTR_INDEX_91 = 2;
	public static final int ATTR_INDEX_92 = 0;
	public static final int ATTR_INDEX_93 = 1;
	public static final int ATTR_INDEX_94 = 3;
	public static final int ATTR_INDEX_95 = 2;
	public static final int ATTR_INDEX_96 = 6;
	public static final int ATTR_INDEX_97 = 58;
	public static final int ATTR_INDEX_98 = 7;
	public static final int ATTR_INDEX_99 = 2;
	public static final int ATTR_INDEX_100 = 24;
	public static final int ATTR_INDEX_101 = 3;
	public static final int ATTR_INDEX_102 = 0;
	public static final int ATTR_INDEX_103 = 1;
	public static final int ATTR_INDEX_104 = 2;
	public static final int ATTR_INDEX_105 = 4;
	public static final int ATTR_INDEX_106 = 7;
	public static final int ATTR_INDEX_107 = 59;
	public static final int ATTR_INDEX_108 = 8;
	public static final int ATTR_INDEX_109 = 3;
	public static final int ATTR_INDEX_110 = 25;
	public static final int ATTR_INDEX_111 = 4;
	public static final int ATTR_INDEX_112 = 1;
	public static final int ATTR_INDEX_113 = 2;
	public static final int ATTR_INDEX_114 = 7;
	public static final int ATTR_INDEX_115 = 0;
	public static final int ATTR_INDEX_116 = 8;
	public static final int ATTR_INDEX_117 = 60;
	public static final int ATTR_INDEX_118 = 9;
	public static final int ATTR_INDEX_119 = 4;
	public static final int ATTR_INDEX_120 = 26;
	public static final int ATTR_INDEX_121 = 5;
	public static final int ATTR_INDEX_122 = 2;
	public static final int ATTR_INDEX_123 = 3;
	public static final int ATTR_INDEX_124 = 8;
	public static final int ATTR_INDEX_125 = 1;
	public static final int ATTR_INDEX_126 = 9;
	public static final int ATTR_INDEX_127 = 61;
	public static final int ATTR_INDEX_128 = 10;
	public static final int ATTR_INDEX_129 = 5;
	public static final int ATTR_INDEX_130 = 27;
	public static final int ATTR_INDEX_131 = 6;
	public static final int ATTR_INDEX_132 = 4;
	public static final int ATTR_INDEX_133 = 0;
	public static final int ATTR_INDEX_134 = 9;
	public static final int ATTR_INDEX_135 = 2;
	public static final int ATTR_INDEX_136 = 10;
	/**
	 * The value 64 exceeds the length of every short and mid-sized array in this class. Only
	 * arrays of at least 65 entries can take it, such as ATTR_SET_39, ATTR_SET_40 or ATTR_SET_42.
	 */
	public static final int ATTR_INDEX_137 = 64;
	public static final int ATTR_INDEX_138 = 11;
	public static final int ATTR_INDEX_139 = 6;
	public static final int ATTR_INDEX_140 = 28;
	public static final int ATTR_INDEX_141 = 5;
	public static final int ATTR_INDEX_142 = 1;
	public static final int ATTR_INDEX_143 = 10;
	public static final int ATTR_INDEX_144 = 3;
	public static final int ATTR_INDEX_145 = 11;
	public static final int ATTR_INDEX_146 = 65;
	public static final int ATTR_INDEX_147 = 12;
	public static final int ATTR_INDEX_148 = 7;
	public static final int ATTR_INDEX_149 = 29;
	public static final int ATTR_INDEX_150 = 0;
	public static final int ATTR_INDEX_151 = 6;
	public static final int ATTR_INDEX_152 = 2;
	public static final int ATTR_INDEX_153 = 11;
	public static final int ATTR_INDEX_154 = 4;
	public static final int ATTR_INDEX_155 = 12;
	public static final int ATTR_INDEX_156 = 66;
	public static final int ATTR_INDEX_157 = 13;
	public static final int ATTR_INDEX_158 = 8;
	public static final int ATTR_INDEX_159 = 30;
	public static final int ATTR_INDEX_160 = 1;
	public static final int ATTR_INDEX_161 = 7;
	public static final int ATTR_INDEX_162 = 3;
	public static final int ATTR_INDEX_163 = 16;
	public static final int ATTR_INDEX_164 = 5;
	public static final int ATTR_INDEX_165 = 13;
	public static final int ATTR_INDEX_166 = 67;
	public static final int ATTR_INDEX_167 = 14;
	public static final int ATTR_INDEX_168 = 9;
	public static final int ATTR_INDEX_169 = 31;
	public static final int ATTR_INDEX_170 = 0;
	public static final int ATTR_INDEX_171 = 8;
	public static final int ATTR_INDEX_172 = 4;
	public static final int ATTR_INDEX_173 = 17;
	public static final int ATTR_INDEX_174 = 6;
	public static final int ATTR_INDEX_175 = 14;
	public static final int ATTR_INDEX_176 = 68;
	public static final int ATTR_INDEX_177 = 15;
	public static final int ATTR_INDEX_178 = 10;
	public static final int ATTR_INDEX_179 = 32;
	public static final int ATTR_INDEX_180 = 0;
	public static final int ATTR_INDEX_181 = 1;
	public static final int ATTR_INDEX_182 = 9;
	public static final int ATTR_INDEX_183 = 24;
	public static final int ATTR_INDEX_184 = 7;
	public static final int ATTR_INDEX_185 = 15;
	public static final int ATTR_INDEX_186 = 69;
	public static final int ATTR_INDEX_187 = 16;
	public static final int ATTR_INDEX_188 = 11;
	public static final int ATTR_INDEX_189 = 33;
	public static final int ATTR_INDEX_190 = 1;
	public static final int ATTR_INDEX_191 = 2;
	public static final int ATTR_INDEX_192 = 27;
	public static final int ATTR_INDEX_193 = 8;
	public static final int ATTR_INDEX_194 = 16;
	public static final int ATTR_INDEX_195 = 70;
	public static final int ATTR_INDEX_196 = 17;
	public static final int ATTR_INDEX_197 = 12;
	public static final int ATTR_INDEX_198 = 34;
	public static final int ATTR_INDEX_199 = 2;
	public static final int ATTR_INDEX_200 = 3;
	public static final int ATTR_INDEX_201 = 0;
	public static final int ATTR_INDEX_202 = 9;
	public static final int ATTR_INDEX_203 = 17;
	public static final int ATTR_INDEX_204 = 71;
	public static final int ATTR_INDEX_205 = 18;
	public static final int ATTR_INDEX_206 = 13;
	public static final int ATTR_INDEX_207 = 35;
	public static final int ATTR_INDEX_208 = 3;
	public static final int ATTR_INDEX_209 = 4;
	public static final int ATTR_INDEX_210 = 1;
	public static final int ATTR_INDEX_211 = 0;
	public static final int ATTR_INDEX_212 = 10;
	public static final int ATTR_INDEX_213 = 18;
	public static final int ATTR_INDEX_214 = 72;
	public static final int ATTR_INDEX_215 = 19;
	public static final int ATTR_INDEX_216 = 14;
	public static final int ATTR_INDEX_217 = 36;
	public static final int ATTR_INDEX_218 = 4;
	public static final int ATTR_INDEX_219 = 5;
	public static final int ATTR_INDEX_220 = 2;
	public static final int ATTR_INDEX_221 = 1;
	public static final int ATTR_INDEX_222 = 11;
	public static final int ATTR_INDEX_223 = 19;
	/**
	 * The value 73 is the largest held by any ATTR_INDEX constant, so the array it is paired with
	 * needs at least 74 entries. ATTR_SET_39, ATTR_SET_40 and ATTR_SET_42 are long enough.
	 * ATTR_SET_30, with 42 entries, is not.
	 */
	public static final int ATTR_INDEX_224 = 73;
	public static final int ATTR_INDEX_225 = 20;
	public static final int ATTR_INDEX_226 = 15;
	public static final int ATTR_INDEX_227 = 37;
	public static final int ATTR_INDEX_228 = 5;
	public static final int ATTR_INDEX_229 = 6;
	public static final int ATTR_INDEX_230 = 3;
	public static final int ATTR_INDEX_231 = 2;
	public static final int ATTR_INDEX_232 = 12;
	public static final int ATTR_INDEX_233 = 20;
	public static final int ATTR_INDEX_234 = 21;
	public static final int ATTR_INDEX_235 = 16;
	public static final int ATTR_INDEX_236 = 39;
	public static final int ATTR_INDEX_237 = 6;
	public static final int ATTR_INDEX_238 = 4;
	public static final int ATTR_INDEX_239 = 3;
	public static final int ATTR_INDEX_240 = 13;
	public static final int ATTR_INDEX_241 = 21;
	public static final int ATTR_INDEX_242 = 0;
	public static final int ATTR_INDEX_243 = 22;
	public static final int ATTR_INDEX_244 = 17;
	public static final int ATTR_INDEX_245 = 40;
	public static final int ATTR_INDEX_246 = 7;
	public static final int ATTR_INDEX_247 = 0;
	public static final int ATTR_INDEX_248 = 5;
	public static final int ATTR_INDEX_249 = 4;
	public static final int ATTR_INDEX_250 = 14;
	public static final int ATTR_INDEX_251 = 22;
	public static final int ATTR_INDEX_252 = 1;
	public static final int ATTR_INDEX_253 = 23;
	public static final int ATTR_INDEX_254 = 18;
	public static final int ATTR_INDEX_255 = 41;
	public static final int ATTR_INDEX_256 = 8;
	public static final int ATTR_INDEX_257 = 1;
	public static final int ATTR_INDEX_258 = 6;
	public static final int ATTR_INDEX_259 = 5;
	public static final int ATTR_INDEX_260 = 15;
	public static final int ATTR_INDEX_261 = 23;
	public static final int ATTR_INDEX_262 = 2;
	public static final int ATTR_INDEX_263 = 24;
	public static final int ATTR_INDEX_264 = 19;
	public static final int ATTR_INDEX_265 = 9;
	public static final int ATTR_INDEX_266 = 2;
	public static final int ATTR_INDEX_267 = 7;
	public static final int ATTR_INDEX_268 = 6;
	public static final int ATTR_INDEX_269 = 16;
	public static final int ATTR_INDEX_270 = 24;
	public static final int ATTR_INDEX_271 = 25;
	public static final int ATTR_INDEX_272 = 20;
	public static final int ATTR_INDEX_273 = 0;
	public static final int ATTR_INDEX_274 = 10;
	public static final int ATTR_INDEX_275 = 3;
	public static final int ATTR_INDEX_276 = 11;
	public static final int ATTR_INDEX_277 = 7;
	public static final int ATTR_INDEX_278 = 17;
	public static final int ATTR_INDEX_279 = 25;
	public static final int ATTR_INDEX_280 = 26;
	public static final int ATTR_INDEX_281 = 21;
	public static final int ATTR_INDEX_282 = 1;
	public static final int ATTR_INDEX_283 = 11;
	public static final int ATTR_INDEX_284 = 4;
	public static final int ATTR_INDEX_285 = 12;
	public static final int ATTR_INDEX_286 = 8;
	public static final int ATTR_INDEX_287 = 18;
	public static final int ATTR_INDEX_288 = 26;
	public static final int ATTR_INDEX_289 = 23;
	public static final int ATTR_INDEX_290 = 2;
	public static final int ATTR_INDEX_291 = 12;
	public static final int ATTR_INDEX_292 = 5;
	public static final int ATTR_INDEX_293 = 9;
	public static final int ATTR_INDEX_294 = 19;
	public static final int ATTR_INDEX_295 = 27;
	public static final int ATTR_INDEX_296 = 1;
	public static final int ATTR_INDEX_297 = 3;
	public static final int ATTR_INDEX_298 = 15;
	public static final int ATTR_INDEX_299 = 6;
	public static final int ATTR_INDEX_300 = 0;
	public static final int ATTR_INDEX_301 = 20;
	public static final int ATTR_INDEX_302 = 28;
	public static final int ATTR_INDEX_303 = 2;
	public static final int ATTR_INDEX_304 = 4;
	public static final int ATTR_INDEX_305 = 16;
	public static final int ATTR_INDEX_306 = 7;
	public static final int ATTR_INDEX_307 = 1;
	public static final int ATTR_INDEX_308 = 21;
	public static final int ATTR_INDEX_309 = 29;
	public static final int ATTR_INDEX_310 = 3;
	public static final int ATTR_INDEX_311 = 5;
	public static final int ATTR_INDEX_312 = 8;
	public static final int ATTR_INDEX_313 = 2;
	/**
	 * ATTR_INDEX_313 and ATTR_INDEX_314 both hold 2, so each reads the third entry of its array.
	 * Changing one of them leaves the other unchanged, because callers refer to them by name and
	 * not by value.
	 */
	public static final int ATTR_INDEX_314 = 2;
	public static final int ATTR_INDEX_315 = 22;
	public static final int ATTR_INDEX_316 = 30;
	public static final int ATTR_INDEX_317 = 0;
	public static final int ATTR_INDEX_318 = 4;
	public static final int ATTR_INDEX_319 = 3;
	public static final int ATTR_INDEX_320 = 6;
	public static final int ATTR_INDEX_321 = 0;
	public static final int ATTR_INDEX_322 = 9;
	public static final int ATTR_INDEX_323 = 3;
	public static final int ATTR_INDEX_324 = 3;
	public static final int ATTR_INDEX_325 = 23;
	public static final int ATTR_INDEX_326 = 31;
	public static final int ATTR_INDEX_327 = 1;
	public static final int ATTR_INDEX_328 = 5;
	public static final int ATTR_INDEX_329 = 10;
	public static final int ATTR_INDEX_330 = 4;
	public static final int ATTR_INDEX_331 = 4;
	public static final int ATTR_INDEX_332 = 24;
	public static final int ATTR_INDEX_333 = 32;
	public static final int ATTR_INDEX_334 = 2;
	public static final int ATTR_INDEX_335 = 6;
	/**
	 * ATTR_INDEX_336 and ATTR_INDEX_337 both hold 0 and, like every zero index here, fail only on
	 * the empty arrays ATTR_SET_4 and ATTR_SET_14.
	 */
	public static final int ATTR_INDEX_336 = 0;
	public static final int ATTR_INDEX_337 = 0;
	public static final int ATTR_INDEX_338 = 3;
	public static final int ATTR_INDEX_339 = 11;
	public static final int ATTR_INDEX_340 = 6;
	public static final int ATTR_INDEX_341 = 5;
	public static final int ATTR_INDEX_342 = 25;
	public static final int ATTR_INDEX_343 = 33;
	public static final int ATTR_INDEX_344 = 3;
	public static final int ATTR_INDEX_345 = 7;
	public static final int ATTR_INDEX_346 = 1;
	public static final int ATTR_INDEX_347 = 5;
	public static final int ATTR_INDEX_348 = 12;
	public static final int ATTR_INDEX_349 = 7;
	public static final int ATTR_INDEX_350 = 0;
	public static final int ATTR_INDEX_351 = 6;
	public static final int ATTR_INDEX_352 = 26;
	public static final int ATTR_INDEX_353 = 34;
	public static final int ATTR_INDEX_354 = 4;
	public static final int ATTR_INDEX_355 = 8;
	public static final int ATTR_INDEX_356 = 2;
	public static final int ATTR_INDEX_357 = 13;
	public static final int ATTR_INDEX_358 = 8;
	public static final int ATTR_INDEX_359 = 35;
	public static final int ATTR_INDEX_360 = 5;
	public static final int ATTR_INDEX_361 = 9;
	public static final int ATTR_INDEX_362 = 0;
	public static final int ATTR_INDEX_363 = 14;
	public static final int ATTR_INDEX_364 = 9;
	public static final int ATTR_INDEX_365 = 0;
	public static final int ATTR_INDEX_366 = 36;
	public static final int ATTR_INDEX_367 = 6;
	public static final int ATTR_INDEX_368 = 1;
	public static final int ATTR_INDEX_369 = 0;
	public static final int ATTR_INDEX_370 = 15;
	public static final int ATTR_INDEX_371 = 10;
	public static final int ATTR_INDEX_372 = 1;
	public static final int ATTR_INDEX_373 = 37;
	public static final int ATTR_INDEX_374 = 7;
	public static final int ATTR_INDEX_375 = 0;
	public static final int ATTR_INDEX_376 = 3;
	public static final int ATTR_INDEX_377 = 1;
	public static final int ATTR_INDEX_378 = 0;
	public static final int ATTR_INDEX_379 = 16;
	public static final int ATTR_INDEX_380 = 0;
	public static final int ATTR_INDEX_381 = 0;
	public static final int ATTR_INDEX_382 = 2;
	public static final int ATTR_INDEX_383 = 38;
	public static final int ATTR_INDEX_384 = 8;
	public static final int ATTR_INDEX_385 = 1;
	public static final int ATTR_INDEX_386 = 4;
	public static final int ATTR_INDEX_387 = 1;
	public static final int ATTR_INDEX_388 = 19;
	public static final int ATTR_INDEX_389 = 1;
	public static final int ATTR_INDEX_390 = 3;
	public static final int ATTR_INDEX_391 = 39;
	public static final int ATTR_INDEX_392 = 2;
	public static final int ATTR_INDEX_393 = 5;
	public static final int ATTR_INDEX_394 = 0;
	public static final int ATTR_INDEX_395 = 2;
	public static final int ATTR_INDEX_396 = 20;
	public static final int ATTR_INDEX_397 = 0;
	public static final int ATTR_INDEX_398 = 2;
	public static final int ATTR_INDEX_399 = 4;
	public static final int ATTR_INDEX_400 = 40;
	public static final int ATTR_INDEX_401 = 3;
	public static final int ATTR_INDEX_402 = 6;
	public static final int ATTR_INDEX_403 = 1;
	public static final int ATTR_INDEX_404 = 21;
	public static final int ATTR_INDEX_405 = 1;
	public static final int ATTR_INDEX_406 = 0;
	public static final int ATTR_INDEX_407 = 3;
	public static final int ATTR_INDEX_408 = 5;
	public static final int ATTR_INDEX_409 = 41;
	public static final int ATTR_INDEX_410 = 0;
	public static final int ATTR_INDEX_411 = 4;
	public static final int ATTR_INDEX_412 = 7;
	public static final int ATTR_INDEX_413 = 2;
	public static final int ATTR_INDEX_414 = 2;
	public static final int ATTR_INDEX_415 = 4;
	public static final int ATTR_INDEX_416 = 6;
	public static final int ATTR_INDEX_417 = 42;
	public static final int ATTR_INDEX_418 = 1;
	public static final int ATTR_INDEX_419 = 5;
	public static final int ATTR_INDEX_420 = 8;
	public static final int ATTR_INDEX_421 = 0;
	public static final int ATTR_INDEX_422 = 3;
	public static final int ATTR_INDEX_423 = 0;
	public static final int ATTR_INDEX_424 = 5;
	public static final int ATTR_INDEX_425 = 7;
	public static final int ATTR_INDEX_426 = 43;
	public static final int ATTR_INDEX_427 = 2;
	public static final int ATTR_INDEX_428 = 6;
	public static final int ATTR_INDEX_429 = 9;
	public static final int ATTR_INDEX_430 = 1;
	public static final int ATTR_INDEX_431 = 4;
	public static final int ATTR_INDEX_432 = 1;
	public static final int ATTR_INDEX_433 = 6;
	public static final int ATTR_INDEX_434 = 8;
	public static final int ATTR_INDEX_435 = 44;
	public static final int ATTR_INDEX_436 = 7;
	public static final int ATTR_INDEX_437 = 10;
	public static final int ATTR_INDEX_438 = 2;
	public static final int ATTR_INDEX_439 = 2;
	public static final int ATTR_INDEX_440 = 7;
	public static final int ATTR_INDEX_441 = 9;
	/**
	 * This is the last index constant, holding 45, so it needs an array of at least 46 entries.
	 * The arrays that follow hold the ids those positions read.
	 */
	public static final int ATTR_INDEX_442 = 45;
	/**
	 * Each ATTR_SET lists ids in ascending order. Here that runs from 2130968658 up to 2130970150
	 * across 29 entries, so positions 0 to 28 are valid. Arrays.binarySearch needs that order, so
	 * if these arrays are searched that way, a new id must go in its sorted place. Java arrays
	 * cannot be made read-only: final fixes only the reference. A write to an element is therefore
	 * seen by every reader of this shared array.
	 */
	public static final int[] ATTR_SET_1 = new int[]{ 2130968658, 2130968666, 2130968667, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969026, 2130969055, 2130969056, 2130969100, 2130969268, 2130969276, 2130969284, 2130969285, 2130969289, 2130969310, 2130969333, 2130969472, 2130969652, 2130969745, 2130969772, 2130969773, 2130969973, 2130969977, 2130970136, 2130970150 };
	/**
	 * The one id here, 16842931, is also the first entry of ATTR_SET_44, ATTR_SET_69 and
	 * ATTR_SET_102. A lookup of that id gives position 0 in all four arrays.
	 */
	public static final int[] ATTR_SET_2 = new int[]{ 16842931 };
	/**
	 * The single id 16843071 is at position 0 here and in ATTR_SET_27, but at position 11 in
	 * ATTR_SET_39. This shows that a position found for an id in one array cannot be reused for
	 * another.
	 */
	public static final int[] ATTR_SET_3 = new int[]{ 16843071 };
	/**
	 * This array has length zero, so any index, even 0, throws ArrayIndexOutOfBoundsException, and
	 * a loop over it runs no times. ATTR_SET_14 is also empty but is a separate object, so ==
	 * between the two is false while Arrays.equals is true.
	 */
	public static final int[] ATTR_SET_4 = new int[]{ };
	/**
	 * The first two ids match the start of ATTR_SET_1, but position 2 differs: 2130968876 here and
	 * 2130968667 there. An index of 2 therefore reads different ids from the two arrays.
	 */
	public static final int[] ATTR_SET_5 = new int[]{ 2130968658, 2130968666, 2130968876, 2130969268, 2130969977, 2130970150 };
	public static final int[] ATTR_SET_6 = new int[]{ 2130969132, 2130969317 };
	/**
	 * The smaller id 16842994 comes first because the ids are sorted ascending. Ids in the lower
	 * range, near sixteen million, always come before those above two billion. This array has
	 * eight entries, positions 0 to 7.
	 */
	public static final int[] ATTR_SET_7 = new int[]{ 16842994, 2130968759, 2130968762, 2130969459, 2130969460, 2130969642, 2130969893, 2130969903 };
	/**
	 * The six values here are the same, in the same order, as ATTR_SET_124. The two are still
	 * distinct objects, so a change made to one's elements does not show in the other.
	 */
	public static final int[] ATTR_SET_8 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * The id 16843161 is at position 1 here, at position 0 in ATTR_SET_10, and is the only entry
	 * of ATTR_SET_125. Reading it takes index 1 with this array and index 0 with the other two.
	 */
	public static final int[] ATTR_SET_9 = new int[]{ 16842960, 16843161 };
	public static final int[] ATTR_SET_10 = new int[]{ 16843161, 16843849, 16843850, 16843851 };
	public static final int[] ATTR_SET_11 = new int[]{ 16842964, 16843919, 16844096, 2130969100, 2130969133, 2130969446, 2130969447, 2130969448, 2130969947 };
	public static final int[] ATTR_SET_12 = new int[]{ 2130969938, 2130969939, 2130969943, 2130969944 };
	public static final int[] ATTR_SET_13 = new int[]{ 2130969441, 2130969442, 2130969443 };
	public static final int[] ATTR_SET_14 = new int[]{ };
	public static final int[] ATTR_SET_15 = new int[]{ 16843033, 2130969925, 2130970133, 2130970134 };
	public static final int[] ATTR_SET_16 = new int[]{ 16843074, 2130970125, 2130970126, 2130970127 };
	public static final int[] ATTR_SET_17 = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * There are 22 entries here. Position 0 holds the lower-range id 16842804, and ids above two
	 * billion follow in ascending order. The ids 2130969221, 2130969231, 2130970024 and 2130970093
	 * also appear near the end of ATTR_SET_131, at other positions.
	 */
	public static final int[] ATTR_SET_18 = new int[]{ 16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969104, 2130969184, 2130969221, 2130969231, 2130969363, 2130969450, 2130970024, 2130970093 };
	/**
	 * This is one of the longest arrays. After the two lower-range ids come runs of consecutive
	 * values, such as 2130968579 through 2130968591, so many ids here sit next to each other. The
	 * count of entries, not the id values, decides which indexes are valid.
	 */
	public static final int[] ATTR_SET_19 = new int[]{ 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968619, 2130968622, 2130968623, 2130968624, 2130968625, 2130968649, 2130968723, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968764, 2130968765, 2130968811, 2130968822, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968921, 2130968923, 2130968945, 2130968992, 2130969050, 2130969051, 2130969052, 2130969060, 2130969066, 2130969091, 2130969092, 2130969097, 2130969098, 2130969099, 2130969284, 2130969303, 2130969455, 2130969456, 2130969457, 2130969458, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969682, 2130969684, 2130969685, 2130969744, 2130969746, 2130969781, 2130969786, 2130969787, 2130969788, 2130969839, 2130969848, 2130969849, 2130969850, 2130969913, 2130969914, 2130969985, 2130970047, 2130970049, 2130970050, 2130970051, 2130970053, 2130970054, 2130970055, 2130970056, 2130970072, 2130970073, 2130970154, 2130970155, 2130970158, 2130970159, 2130970214, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240 };
	/**
	 * There are 27 entries, all above two billion. The run 2130968676 through 2130968686 fills
	 * positions 7 to 17, so 2130968680 is at position 11.
	 */
	public static final int[] ATTR_SET_20 = new int[]{ 2130968647, 2130968659, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969286, 2130969287, 2130969362, 2130969567, 2130969573, 2130969659, 2130969661, 2130970212, 2130970213 };
	public static final int[] ATTR_SET_21 = new int[]{ 16843065, 2130969273, 2130969311, 2130969316, 2130969586, 2130969881, 2130969884, 2130970167, 2130970170, 2130970177 };
	public static final int[] ATTR_SET_22 = new int[]{ 2130968621, 2130968668, 2130969100, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969277, 2130969579, 2130969651, 2130969674, 2130969676, 2130969677, 2130969806 };
	public static final int[] ATTR_SET_23 = new int[]{ 16843072, 2130968966, 2130969327, 2130969861, 2130969869 };
	/**
	 * There are 24 entries. The first three are lower-range ids, so the first id above two
	 * billion, 2130968668, is at position 3. The pair 2130969861 and 2130969869 is at positions 21
	 * and 22.
	 */
	public static final int[] ATTR_SET_24 = new int[]{ 16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969247, 2130969504, 2130969505, 2130969506, 2130969674, 2130969676, 2130969677, 2130969681, 2130969861, 2130969869, 2130969877 };
	public static final int[] ATTR_SET_25 = new int[]{ 2130968626 };
	public static final int[] ATTR_SET_26 = new int[]{ 2130969780, 2130969876 };
	public static final int[] ATTR_SET_27 = new int[]{ 16843071, 16843072, 2130968781, 2130968782, 2130968783, 2130968787, 2130968788, 2130968791, 2130968983, 2130968984, 2130968986, 2130968987, 2130968989 };
	/**
	 * This array holds one unbroken run, 2130968793 through 2130968803, so here position equals
	 * the id minus 2130968793. For example, 2130968798 is at position 5. That arithmetic holds
	 * only for a run with no gaps, unlike ATTR_SET_130.
	 */
	public static final int[] ATTR_SET_28 = new int[]{ 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803 };
	public static final int[] ATTR_SET_29 = new int[]{ 16843016, 2130968808, 2130968809, 2130968810 };
	/**
	 * There are 42 entries, positions 0 to 41, with seven lower-range ids first. Any index
	 * constant of 42 or more, such as 46 or 73, is out of range for this array.
	 */
	public static final int[] ATTR_SET_30 = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968814, 2130968815, 2130968819, 2130968820, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968840, 2130968841, 2130968842, 2130968844, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969116, 2130969274, 2130969290, 2130969295, 2130969809, 2130969861, 2130969869, 2130969888, 2130970076, 2130970098 };
	public static final int[] ATTR_SET_31 = new int[]{ 2130968813, 2130968836, 2130968837, 2130968838, 2130969852, 2130969904, 2130969905 };
	public static final int[] ATTR_SET_32 = new int[]{ 2130969312, 2130969314, 2130969315 };
	public static final int[] ATTR_SET_33 = new int[]{ 2130968865, 2130968868 };
	public static final int[] ATTR_SET_34 = new int[]{ 2130968866, 2130969545, 2130969854 };
	public static final int[] ATTR_SET_35 = new int[]{ 2130968880, 2130968881, 2130968882, 2130968990, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969151, 2130969235, 2130969572, 2130969830, 2130969832, 2130969948, 2130970136, 2130970138, 2130970139, 2130970146, 2130970149, 2130970153 };
	public static final int[] ATTR_SET_36 = new int[]{ 2130969378, 2130969379 };
	public static final int[] ATTR_SET_37 = new int[]{ 16843173, 16843551, 16844359, 2130968628, 2130969358 };
	public static final int[] ATTR_SET_38 = new int[]{ 16843015, 2130968756, 2130968767, 2130968768 };
	/**
	 * ATTR_SET_42 matches the first 13 entries of this array, then inserts 16843189 and 16843190.
	 * Every later shared id therefore sits two positions further on there. For example, 16843551
	 * is at position 13 here and at position 15 in ATTR_SET_42.
	 */
	public static final int[] ATTR_SET_39 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968688, 2130968689, 2130968690, 2130968805, 2130968971, 2130968972, 2130969072, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969264, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969445, 2130969636, 2130969637, 2130969692, 2130969730, 2130969737, 2130969775, 2130969776, 2130969777, 2130970180, 2130970182, 2130970184, 2130970220 };
	/**
	 * This array also begins with 16842948 but then takes 16842965 through 16842969, so its
	 * positions drift away from ATTR_SET_39 after index 0. It is long enough, over a hundred
	 * entries, for every ATTR_INDEX value.
	 */
	public static final int[] ATTR_SET_40 = new int[]{ 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689, 2130968690, 2130968805, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968968, 2130968971, 2130968972, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969264, 2130969371, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969440, 2130969445 };
	public static final int[] ATTR_SET_41 = new int[]{ 2130968975, 2130969735 };
	/**
	 * There are two more lower-range ids here than in ATTR_SET_39, so a shared id's position is
	 * two higher from index 13 onward. An index chosen for one of these arrays must not be used
	 * with the other.
	 */
	public static final int[] ATTR_SET_42 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968688, 2130968689, 2130968690, 2130968805, 2130968967, 2130968971, 2130968972, 2130969047, 2130969072, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969264, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969422, 2130969423, 2130969424, 2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969445, 2130969636, 2130969637, 2130969692, 2130969730, 2130969737, 2130969777, 2130969936, 2130970182, 2130970184 };
	public static final int[] ATTR_SET_43 = new int[]{ 2130969357, 2130969946 };
	public static final int[] ATTR_SET_44 = new int[]{ 16842931, 2130969375, 2130969376, 2130969377, 2130969426, 2130969436, 2130969437 };
	public static final int[] ATTR_SET_45 = new int[]{ 2130968646, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969027, 2130969028, 2130969029, 2130969583 };
	public static final int[] ATTR_SET_46 = new int[]{ 2130968644, 2130968645, 2130968687, 2130968888, 2130969077, 2130969246, 2130969912, 2130970106 };
	/**
	 * The single id 2130969100 also appears in ATTR_SET_1 at position 12 and in ATTR_SET_48 at
	 * position 1. This is another case where one id has a different position in each array that
	 * lists it.
	 */
	public static final int[] ATTR_SET_47 = new int[]{ 2130969100 };
	public static final int[] ATTR_SET_48 = new int[]{ 2130968879, 2130969100, 2130969144, 2130969145, 2130969274, 2130969888, 2130969894 };
	/**
	 * ATTR_SET_51 holds only the first id of this array, 2130968693. Index 0 reads that id in both
	 * arrays, but index 1 is valid only here.
	 */
	public static final int[] ATTR_SET_49 = new int[]{ 2130968693, 2130968694 };
	public static final int[] ATTR_SET_50 = new int[]{ 16842766, 2130968668, 2130968669, 2130968722, 2130969100, 2130969116, 2130969159, 2130969160, 2130969274, 2130969288, 2130969571, 2130969765, 2130969809, 2130969861, 2130969869, 2130969888, 2130970205 };
	public static final int[] ATTR_SET_51 = new int[]{ 2130968693 };
	public static final int[] ATTR_SET_52 = new int[]{ 16842927, 16842948, 2130969037, 2130969344, 2130969372, 2130969451, 2130969572, 2130970230 };
	/**
	 * This array holds an unbroken run, 2130969222 through 2130969229, eight entries, so position
	 * 3 holds 2130969225.
	 */
	public static final int[] ATTR_SET_53 = new int[]{ 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229 };
	public static final int[] ATTR_SET_54 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969220, 2130969230, 2130969231, 2130969232, 2130970191 };
	public static final int[] ATTR_SET_55 = new int[]{ 16843017, 16843264, 2130969237 };
	/**
	 * ATTR_SET_57 drops the middle id of this array. As a result, 16842961 is at position 2 here
	 * but at position 1 there, and index 2 is out of range for ATTR_SET_57.
	 */
	public static final int[] ATTR_SET_56 = new int[]{ 16842755, 16842960, 16842961 };
	public static final int[] ATTR_SET_57 = new int[]{ 16842755, 16842961 };
	public static final int[] ATTR_SET_58 = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] ATTR_SET_59 = new int[]{ 16843173, 16844052 };
	public static final int[] ATTR_SET_60 = new int[]{ 2130968630, 2130968718, 2130968743, 2130968991, 2130969015, 2130969304, 2130969305, 2130969306, 2130969307, 2130969672, 2130969811, 2130969812, 2130969816, 2130970222 };
	public static final int[] ATTR_SET_61 = new int[]{ 2130969504, 2130969505, 2130969506, 2130969674, 2130969676, 2130969677, 2130969679, 2130969681 };
	/**
	 * The first ten entries are the run 16843551 through 16843560, then 16843770 and 16843840 at
	 * positions 10 and 11. ATTR_SET_137 omits 16843551, which shifts every shared id one position
	 * lower there. For example, 16843840 is at position 10 in that array.
	 */
	public static final int[] ATTR_SET_62 = new int[]{ 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969019, 2130969245, 2130969636, 2130969638, 2130970180, 2130970182, 2130970184 };
	/**
	 * This array and ATTR_SET_65 agree on positions 0 to 15. After that they differ: position 16
	 * holds 2130970224 here but 2130970223 there, and the last id here, 2130970228, is not in
	 * ATTR_SET_65 at all.
	 */
	public static final int[] ATTR_SET_63 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969019, 2130969245, 2130969636, 2130969638, 2130970182, 2130970184, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228 };
	public static final int[] ATTR_SET_64 = new int[]{ 2130969019, 2130969072, 2130969245, 2130969355, 2130969638, 2130969692, 2130969723, 2130969724, 2130969725, 2130969726, 2130969906, 2130970182 };
	/**
	 * There are 21 entries, as in ATTR_SET_63, but the tail starts one id earlier at 2130970223.
	 * An index above 15 therefore reads a different id in each of the two arrays.
	 */
	public static final int[] ATTR_SET_65 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969019, 2130969245, 2130969636, 2130969638, 2130970182, 2130970184, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227 };
	public static final int[] ATTR_SET_66 = new int[]{ 2130969245, 2130969638, 2130969639, 2130969640, 2130969662, 2130969664, 2130969665, 2130970188, 2130970189, 2130970190, 2130970216, 2130970217, 2130970218 };
	public static final int[] ATTR_SET_67 = new int[]{ 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968688, 2130968689, 2130968690, 2130968805, 2130968971, 2130968972, 2130969264, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969445, 2130969569, 2130969575, 2130969585, 2130969589 };
	public static final int[] ATTR_SET_68 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130969056, 2130969063, 2130969577, 2130969886 };
	public static final int[] ATTR_SET_69 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
	public static final int[] ATTR_SET_70 = new int[]{ 2130969309, 2130969313, 2130970176 };
	public static final int[] ATTR_SET_71 = new int[]{ 16843436, 16843437 };
	public static final int[] ATTR_SET_72 = new int[]{ 2130968661, 2130968662, 2130968663, 2130968664, 2130968668 };
	/**
	 * There are six consecutive ids, 2130969517 through 2130969522, so position 5 holds the last
	 * one, 2130969522.
	 */
	public static final int[] ATTR_SET_73 = new int[]{ 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522 };
	public static final int[] ATTR_SET_74 = new int[]{ 16843296, 16843916, 2130969090, 2130969899, 2130969900, 2130969901, 2130969902 };
	public static final int[] ATTR_SET_75 = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130969000, 2130969100, 2130969289, 2130969291, 2130969292, 2130969294, 2130969296, 2130969297, 2130969809, 2130969861, 2130969869, 2130969963, 2130969964, 2130970151 };
	public static final int[] ATTR_SET_76 = new int[]{ 16842766, 2130968812, 2130969852, 2130969905 };
	public static final int[] ATTR_SET_77 = new int[]{ 16843277, 2130968668, 2130969033, 2130969034, 2130969035, 2130969036, 2130969657, 2130969782, 2130970243, 2130970244, 2130970245 };
	public static final int[] ATTR_SET_78 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969325, 2130969337, 2130969338, 2130969345, 2130969346, 2130969351 };
	public static final int[] ATTR_SET_79 = new int[]{ 16843237, 2130968784, 2130968814, 2130968816, 2130968817, 2130968818, 2130968819, 2130969809, 2130969861, 2130969869, 2130969940, 2130969963, 2130969964 };
	public static final int[] ATTR_SET_80 = new int[]{ 16843015, 2130968756, 2130968758, 2130968760, 2130968761, 2130968767, 2130968804, 2130968821, 2130969119, 2130969126, 2130970208 };
	public static final int[] ATTR_SET_81 = new int[]{ 2130969941, 2130969942 };
	public static final int[] ATTR_SET_82 = new int[]{ 2130969057, 2130969061, 2130969062, 2130969064, 2130969364 };
	public static final int[] ATTR_SET_83 = new int[]{ 2130968767, 2130970208 };
	/**
	 * These two ids, 2130969861 and 2130969869, recur together in many other arrays. They are at
	 * positions 0 and 1 here, at 3 and 4 in ATTR_SET_23, and at 21 and 22 in ATTR_SET_24.
	 */
	public static final int[] ATTR_SET_84 = new int[]{ 2130969861, 2130969869 };
	public static final int[] ATTR_SET_85 = new int[]{ 2130970110, 2130970111, 2130970112, 2130970113, 2130970171, 2130970172, 2130970173 };
	/**
	 * This array and ATTR_SET_87 differ only at position 0 (16843958 here, 16842804 there).
	 * Indexes 1 and 2 read the same ids from either array.
	 */
	public static final int[] ATTR_SET_86 = new int[]{ 16843958, 16844159, 2130969450 };
	public static final int[] ATTR_SET_87 = new int[]{ 16842804, 16844159, 2130969450 };
	public static final int[] ATTR_SET_88 = new int[]{ 2130968668, 2130968867, 2130969356 };
	public static final int[] ATTR_SET_89 = new int[]{ 2130969473, 2130969475, 2130969651, 2130969974, 2130970137 };
	public static final int[] ATTR_SET_90 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] ATTR_SET_91 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968976, 2130969296, 2130969297, 2130969660, 2130969882, 2130970161 };
	public static final int[] ATTR_SET_92 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969764, 2130969967 };
	/**
	 * There are six consecutive ids, 2130969590 through 2130969595, positions 0 to 5.
	 */
	public static final int[] ATTR_SET_93 = new int[]{ 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595 };
	public static final int[] ATTR_SET_94 = new int[]{ 2130968633, 2130968636, 2130969072, 2130969635, 2130969637, 2130969692, 2130969775, 2130969776, 2130969777, 2130970182 };
	public static final int[] ATTR_SET_95 = new int[]{ 2130969663, 2130969666 };
	public static final int[] ATTR_SET_96 = new int[]{ 2130968640, 2130969016, 2130969371, 2130969596, 2130969636, 2130969889 };
	public static final int[] ATTR_SET_97 = new int[]{ 2130969038, 2130969373 };
	public static final int[] ATTR_SET_98 = new int[]{ 2130970020, 2130970021, 2130970022 };
	public static final int[] ATTR_SET_99 = new int[]{ 16843093, 16843097, 16843173, 2130969503, 2130969861 };
	public static final int[] ATTR_SET_100 = new int[]{ 2130968615, 2130968668, 2130969100, 2130969323, 2130969324, 2130969329, 2130969330, 2130969334, 2130969335, 2130969336, 2130969348, 2130969349, 2130969350, 2130969351, 2130969361, 2130969578 };
	public static final int[] ATTR_SET_101 = new int[]{ 2130969267, 2130969332, 2130969580, 2130969674, 2130969679, 2130969681, 2130969861, 2130969869 };
	public static final int[] ATTR_SET_102 = new int[]{ 16842931, 16842964, 16842973, 16843039, 2130968725, 2130969061, 2130969062, 2130969083, 2130969100, 2130969267, 2130969324, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969347, 2130969349, 2130969351, 2130969352, 2130969578, 2130969861, 2130969869, 2130969968, 2130969969, 2130969970, 2130969971, 2130970162 };
	public static final int[] ATTR_SET_103 = new int[]{ 2130968864, 2130970018 };
	public static final int[] ATTR_SET_104 = new int[]{ 2130968648, 2130969068, 2130969069, 2130969070, 2130969449, 2130969564, 2130969574, 2130969641, 2130969655, 2130969668, 2130969810, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130970163, 2130970164, 2130970165 };
	public static final int[] ATTR_SET_105 = new int[]{ 16843126, 16843465, 2130969671 };
	public static final int[] ATTR_SET_106 = new int[]{ 2130969937 };
	public static final int[] ATTR_SET_107 = new int[]{ 16842972, 16843551, 2130969414, 2130969636, 2130970220 };
	/**
	 * The single id 2130969545 is also at position 1 of ATTR_SET_34, so finding it takes index 0
	 * here and index 1 there.
	 */
	public static final int[] ATTR_SET_108 = new int[]{ 2130969545 };
	public static final int[] ATTR_SET_109 = new int[]{ 2130969587, 2130970211 };
	public static final int[] ATTR_SET_110 = new int[]{ 2130969673, 2130969680 };
	public static final int[] ATTR_SET_111 = new int[]{ 16842948, 16842987, 16842993, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969374, 2130969808, 2130969911, 2130969926 };
	public static final int[] ATTR_SET_112 = new int[]{ 2130969318 };
	public static final int[] ATTR_SET_113 = new int[]{ 2130968700 };
	public static final int[] ATTR_SET_114 = new int[]{ 16842804, 16843087, 16843088, 2130968668, 2130969039, 2130969042, 2130969100, 2130969236, 2130969275, 2130969651, 2130969963, 2130969964, 2130970135 };
	public static final int[] ATTR_SET_115 = new int[]{ 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968650, 2130968657, 2130968668, 2130968869, 2130968964, 2130969041, 2130969251, 2130969267, 2130969275, 2130969298, 2130969370, 2130969778, 2130969779, 2130969834, 2130969835, 2130969838, 2130969972, 2130969982, 2130970206, 2130970221 };
	public static final int[] ATTR_SET_116 = new int[]{ 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005 };
	public static final int[] ATTR_SET_117 = new int[]{ 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969861, 2130969869, 2130969963, 2130969964 };
	public static final int[] ATTR_SET_118 = new int[]{ 16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968994, 2130969861, 2130969869 };
	public static final int[] ATTR_SET_119 = new int[]{ 16842766, 16842788, 16843078, 16843486, 16843487, 2130969265, 2130969266, 2130969359, 2130969360, 2130969588, 2130970107, 2130970108, 2130970109, 2130970114, 2130970115, 2130970116, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970128, 2130970129, 2130970130, 2130970167, 2130970168, 2130970169, 2130970174, 2130970175, 2130970176 };
	public static final int[] ATTR_SET_120 = new int[]{ 2130969908, 2130969909, 2130969910 };
	public static final int[] ATTR_SET_121 = new int[]{ 16843039, 2130968613, 2130968637, 2130968665, 2130968668, 2130968669, 2130969100, 2130969565, 2130969861, 2130969869 };
	public static final int[] ATTR_SET_122 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969745 };
	public static final int[] ATTR_SET_123 = new int[]{ 16842960, 2130968973 };
	public static final int[] ATTR_SET_124 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] ATTR_SET_125 = new int[]{ 16843161 };
	public static final int[] ATTR_SET_126 = new int[]{ 2130969043 };
	public static final int[] ATTR_SET_127 = new int[]{ 16843044, 16843045, 16843074, 2130969892, 2130969919, 2130969983, 2130969984, 2130969986, 2130970117, 2130970118, 2130970119, 2130970166, 2130970178, 2130970179 };
	/**
	 * The single id 2130970208 is also the last entry of ATTR_SET_83, at position 1, and of
	 * ATTR_SET_80, at position 10.
	 */
	public static final int[] ATTR_SET_128 = new int[]{ 2130970208 };
	public static final int[] ATTR_SET_129 = new int[]{ 16842754, 16842994, 16843087 };
	/**
	 * There are 27 entries from 2130969987 to 2130970017, with gaps, because 2130969988 and some
	 * later values are not listed. As a result, an id's position cannot be worked out by
	 * subtracting the first id. For example, 2130969989 is at position 1, not 2.
	 */
	public static final int[] ATTR_SET_130 = new int[]{ 2130969987, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970011, 2130970012, 2130970014, 2130970016, 2130970017 };
	/**
	 * There are 16 entries, twelve of them lower-range ids. The first id above two billion,
	 * 2130969221, therefore comes at position 12.
	 */
	public static final int[] ATTR_SET_131 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969221, 2130969231, 2130970024, 2130970093 };
	public static final int[] ATTR_SET_132 = new int[]{ 2130970082 };
	/**
	 * This is one of the longest arrays, with seven lower-range ids first. The recurring pair
	 * 2130969861 and 2130969869 sits in the middle of it rather than at the end.
	 */
	public static final int[] ATTR_SET_133 = new int[]{ 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969017, 2130969018, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969134, 2130969269, 2130969270, 2130969271, 2130969272, 2130969279, 2130969280, 2130969281, 2130969282, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969732, 2130969733, 2130969734, 2130969761, 2130969762, 2130969763, 2130969861, 2130969869, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969979, 2130969980, 2130969981 };
	public static final int[] ATTR_SET_134 = new int[]{ 16842804, 2130969114, 2130969115 };
	public static final int[] ATTR_SET_135 = new int[]{ 16842927, 16843072, 2130968757, 2130968877, 2130968878, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969472, 2130969474, 2130969566, 2130969578, 2130969649, 2130969650, 2130969745, 2130969973, 2130969975, 2130969976, 2130970136, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145, 2130970147, 2130970148 };
	public static final int[] ATTR_SET_136 = new int[]{ 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668, 2130969887 };
	public static final int[] ATTR_SET_137 = new int[]{ 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970180 };
	/**
	 * The lower-range id 16842960 comes first, then ten ids above two billion in ascending order,
	 * positions 1 to 10.
	 */
	public static final int[] ATTR_SET_138 = new int[]{ 16842960, 2130968656, 2130968969, 2130968970, 2130969093, 2130969373, 2130969633, 2130969692, 2130969927, 2130970181, 2130970183 };
	/**
	 * This array begins with 2130968973, the same id that is the last entry of ATTR_SET_123. There
	 * it is at position 1; here it is at position 0.
	 */
	public static final int[] ATTR_SET_139 = new int[]{ 2130968973, 2130969802, 2130969803, 2130969804, 2130969805 };
	public static final int[] ATTR_SET_140 = new int[]{ 16842752, 16842970, 2130969675, 2130969678, 2130970105 };
	public static final int[] ATTR_SET_141 = new int[]{ 16842964, 2130968668, 2130968669 };
	/**
	 * The single id 16842948 is the first entry of ATTR_SET_39, ATTR_SET_40, ATTR_SET_42,
	 * ATTR_SET_67 and ATTR_SET_111, but position 1 in ATTR_SET_52 and ATTR_SET_68, which each put
	 * 16842927 first.
	 */
	public static final int[] ATTR_SET_142 = new int[]{ 16842948 };
	/**
	 * This is the last array. Its three lower-range ids are in ascending order, so positions 0 to
	 * 2 hold 16842960, 16842994 and 16842995.
	 */
	public static final int[] ATTR_SET_143 = new int[]{ 16842960, 16842994, 16842995 };
}
