package app.codec;

import protocol.LayoutDialogWebviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import analytics.internal.DrivingStateCollector;
import analytics.internal.FieldHeader;
import analytics.internal.Job;
import analytics.internal.LayoutChangeListener;
import analytics.internal.LayoutDialogDailyCheckinBinding;
import analytics.internal.NetworkDispatcher;
import analytics.internal.ProtocolException2;
import analytics.internal.ProtocolFailure;
import analytics.internal.ProtocolListHeader;
import analytics.internal.ProtocolMapHeader;

/**
 * Field-tagged codec for seven struct types, picked by kind: 0 Response, 1 EntryRecord, 2
 * Identity, 3 SnapshotBundle, 4 VersionInfo, 5 Marker, and any other value DrivingStateCollector.
 * The method names are swapped relative to what they do: read encodes target onto the protocol,
 * and write decodes from the protocol into target.
 */
public final class StructScheme extends LayoutChangeListener {
	// Selects which struct type this scheme handles.
	public final int kind;

	public StructScheme(int kind) {
		super();
		this.kind = kind;
	}

	/**
	 * Encodes target as a sequence of fields closed by a stop marker. Optional fields are written
	 * only when they are non-null or their presence bit is set. This struct's own required checks
	 * run before writeStructBegin, so a failed check writes nothing for it.
	 */
	@Override
	public final void read(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure {
		int i = this.kind;
		// resp_code is always written, even if it was never assigned. message and extra are
		// optional.
		if (i == 0) {
			Response struct = (Response) target;
			VersionInfo struct2 = struct.extra;
			// extra is optional, so it is validated only when present.
			if (struct2 != null) {
				struct2.validate();
			}
			FieldHeader firstField = Response.RESP_CODE_FIELD;
			protocol.writeStructBegin();
			protocol.writeFieldBegin(Response.RESP_CODE_FIELD);
			protocol.writeInt(struct.respCode);
			if (struct.message != null && struct.message != null) {
				protocol.writeFieldBegin(Response.MESSAGE_FIELD);
				protocol.writeString(struct.message);
			}
			if (struct.extra != null && struct.extra != null) {
				protocol.writeFieldBegin(Response.EXTRA_FIELD);
				struct.extra.write(protocol);
			}
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		if (i == 1) {
			EntryRecord struct3 = (EntryRecord) target;
			struct3.validate();
			FieldHeader firstField2 = EntryRecord.NAME_FIELD;
			protocol.writeStructBegin();
			if (struct3.name != null) {
				protocol.writeFieldBegin(EntryRecord.NAME_FIELD);
				protocol.writeString(struct3.name);
			}
			if (struct3.label != null && struct3.label != null) {
				protocol.writeFieldBegin(EntryRecord.LABEL_FIELD);
				protocol.writeString(struct3.label);
			}
			if (struct3.detail != null) {
				protocol.writeFieldBegin(EntryRecord.DETAIL_FIELD);
				protocol.writeString(struct3.detail);
			}
			protocol.writeFieldBegin(EntryRecord.TIMESTAMP_FIELD);
			protocol.writeLong(struct3.timestamp);
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		if (i == 2) {
			Identity struct4 = (Identity) target;
			// identity is required. ts and version are primitives and are always written.
			if (struct4.identity == null) {
				throw new ProtocolException2("Required field 'identity' was not present! Struct: " + struct4.toString());
			}
			FieldHeader firstField3 = Identity.IDENTITY_FIELD;
			protocol.writeStructBegin();
			if (struct4.identity != null) {
				protocol.writeFieldBegin(Identity.IDENTITY_FIELD);
				protocol.writeString(struct4.identity);
			}
			protocol.writeFieldBegin(Identity.TS_FIELD);
			protocol.writeLong(struct4.ts);
			protocol.writeFieldBegin(Identity.VERSION_FIELD);
			protocol.writeInt(struct4.version);
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		if (i == 3) {
			SnapshotBundle struct5 = (SnapshotBundle) target;
			if (struct5.snapshots == null) {
				throw new ProtocolException2("Required field 'snapshots' was not present! Struct: " + struct5.toString());
			}
			FieldHeader firstField4 = SnapshotBundle.SNAPSHOTS_FIELD;
			protocol.writeStructBegin();
			if (struct5.snapshots != null) {
				protocol.writeFieldBegin(SnapshotBundle.SNAPSHOTS_FIELD);
				// The entry count goes into the header before the entries, so it must equal the
				// number of pairs the loop writes. Each pair is a string key followed by a nested
				// Identity.
				protocol.writeMapBegin(new ProtocolMapHeader((byte) 11, (byte) 12, struct5.snapshots.size()));
				Iterator it = struct5.snapshots.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					protocol.writeString((String) entry.getKey());
					Identity identity = (Identity) entry.getValue();
					identity.getClass();
					// Nested values are encoded by the scheme registered in the element type's
					// SCHEMES under LayoutChangeListener.class. Its read is the encoding side.
					HashMap hashMap = Identity.SCHEMES;
					protocol.getClass();
					((SchemeFactory) hashMap.get(LayoutChangeListener.class)).getScheme().read(protocol, identity);
				}
			}
			if (struct5.entries != null && struct5.entries != null) {
				protocol.writeFieldBegin(SnapshotBundle.ENTRIES_FIELD);
				protocol.writeListBegin(new ProtocolListHeader((byte) 12, struct5.entries.size()));
				Iterator it2 = struct5.entries.iterator();
				while (it2.hasNext()) {
					EntryRecord entryRecord = (EntryRecord) it2.next();
					entryRecord.getClass();
					HashMap hashMap2 = EntryRecord.SCHEMES;
					protocol.getClass();
					((SchemeFactory) hashMap2.get(LayoutChangeListener.class)).getScheme().read(protocol, entryRecord);
				}
			}
			if (struct5.tag != null && struct5.tag != null) {
				protocol.writeFieldBegin(SnapshotBundle.TAG_FIELD);
				protocol.writeString(struct5.tag);
			}
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		if (i == 4) {
			VersionInfo struct6 = (VersionInfo) target;
			struct6.validate();
			FieldHeader firstField5 = VersionInfo.MARKERS_FIELD;
			protocol.writeStructBegin();
			if (struct6.markers != null) {
				protocol.writeFieldBegin(VersionInfo.MARKERS_FIELD);
				protocol.writeMapBegin(new ProtocolMapHeader((byte) 11, (byte) 12, struct6.markers.size()));
				Iterator it3 = struct6.markers.entrySet().iterator();
				while (it3.hasNext()) {
					Map.Entry entry2 = (Map.Entry) it3.next();
					protocol.writeString((String) entry2.getKey());
					Marker marker = (Marker) entry2.getValue();
					marker.getClass();
					HashMap hashMap3 = Marker.SCHEMES;
					protocol.getClass();
					((SchemeFactory) hashMap3.get(LayoutChangeListener.class)).getScheme().read(protocol, marker);
				}
			}
			// version is always written because the decoder rejects a VersionInfo without it.
			protocol.writeFieldBegin(VersionInfo.VERSION_FIELD);
			protocol.writeInt(struct6.version);
			if (struct6.label != null) {
				protocol.writeFieldBegin(VersionInfo.LABEL_FIELD);
				protocol.writeString(struct6.label);
			}
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		if (i == 5) {
			Marker struct7 = (Marker) target;
			FieldHeader firstField6 = Marker.KEY_FIELD;
			protocol.writeStructBegin();
			if (struct7.key != null && struct7.isKeySet()) {
				protocol.writeFieldBegin(Marker.KEY_FIELD);
				protocol.writeString(struct7.key);
			}
			// value is a primitive, so its presence is tracked by bit 0 of bits rather than by
			// null. The decoder sets the same bit, so a decoded zero is written back, while a
			// value that was never set is omitted.
			if (LayoutDialogDailyCheckinBinding.isBitSet(struct7.bits, 0)) {
				protocol.writeFieldBegin(Marker.VALUE_FIELD);
				protocol.writeLong(struct7.value);
			}
			if (struct7.note != null && struct7.note != null) {
				protocol.writeFieldBegin(Marker.NOTE_FIELD);
				protocol.writeString(struct7.note);
			}
			protocol.writeFieldStop();
			protocol.writeStructEnd();
			return;
		}
		// Every kind outside 0 to 5 falls through to this branch.
		DrivingStateCollector struct8 = (DrivingStateCollector) target;
		struct8.validate();
		FieldHeader firstField7 = DrivingStateCollector.TITLE_FIELD;
		protocol.writeStructBegin();
		if (struct8.title != null) {
			protocol.writeFieldBegin(DrivingStateCollector.TITLE_FIELD);
			protocol.writeString(struct8.title);
		}
		if (struct8.subtitle != null) {
			protocol.writeFieldBegin(DrivingStateCollector.SUBTITLE_FIELD);
			protocol.writeString(struct8.subtitle);
		}
		if (struct8.summary != null) {
			protocol.writeFieldBegin(DrivingStateCollector.SUMMARY_FIELD);
			protocol.writeString(struct8.summary);
		}
		// serial_num, ts_secs and length are always written because the decoder requires all
		// three.
		protocol.writeFieldBegin(DrivingStateCollector.SERIAL_NUM_FIELD);
		protocol.writeInt(struct8.serialNum);
		protocol.writeFieldBegin(DrivingStateCollector.TS_SECS_FIELD);
		protocol.writeInt(struct8.tsSecs);
		protocol.writeFieldBegin(DrivingStateCollector.LENGTH_FIELD);
		protocol.writeInt(struct8.length);
		if (struct8.payload != null) {
			protocol.writeFieldBegin(DrivingStateCollector.PAYLOAD_FIELD);
			protocol.writeBinary(struct8.payload);
		}
		if (struct8.label != null) {
			protocol.writeFieldBegin(DrivingStateCollector.LABEL_FIELD);
			protocol.writeString(struct8.label);
		}
		if (struct8.category != null) {
			protocol.writeFieldBegin(DrivingStateCollector.CATEGORY_FIELD);
			protocol.writeString(struct8.category);
		}
		// flags is optional. Bit 3 marks it as set, the same bit the decoder sets when flags
		// arrives.
		if (LayoutDialogDailyCheckinBinding.isBitSet(struct8.bits, 3)) {
			protocol.writeFieldBegin(DrivingStateCollector.FLAGS_FIELD);
			protocol.writeInt(struct8.flags);
		}
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	/**
	 * Decodes fields into target until a header of type 0 arrives. Fields are matched by id. A
	 * known id with an unexpected type, or an unknown id, is skipped, and that field keeps its
	 * prior value. Required primitives are recorded in bits and checked after the stop.
	 */
	@Override
	public final void write(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure {
		ProtocolMapHeader mapHeader;
		ProtocolListHeader listHeader;
		byte b;
		switch (this.kind) {
			case 0:
				Response struct = (Response) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header = protocol.readFieldBegin();
					byte b2 = header.type;
					if (b2 == 0) {
						break;
					}
					short s = header.id;
					if (s == 1) {
						if (b2 == 8) {
							struct.respCode = protocol.readInt();
							// Bit 0 records that resp_code arrived, since a zero value could not
							// otherwise be told from absence.
							struct.bits = LayoutDialogDailyCheckinBinding.setBit(struct.bits, 0);
						} else {
							NetworkDispatcher.skip(protocol, b2);
						}
					} else if (s != 2) {
						if (s != 3) {
							NetworkDispatcher.skip(protocol, b2);
						} else if (b2 == 12) {
							VersionInfo struct2 = new VersionInfo();
							struct.extra = struct2;
							struct2.read(protocol);
						} else {
							NetworkDispatcher.skip(protocol, b2);
						}
					} else if (b2 == 11) {
						struct.message = protocol.readString();
					} else {
						NetworkDispatcher.skip(protocol, b2);
					}
				}
				protocol.readStructEnd();
				// The checks run only after readStructEnd, so the whole struct has been consumed
				// before a missing field is reported.
				if (!LayoutDialogDailyCheckinBinding.isBitSet(struct.bits, 0)) {
					throw new ProtocolException2("Required field 'resp_code' was not found in serialized data! Struct: " + struct.toString());
				}
				VersionInfo struct3 = struct.extra;
				if (struct3 != null) {
					struct3.validate();
					return;
				}
				return;
			case 1:
				EntryRecord struct4 = (EntryRecord) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header2 = protocol.readFieldBegin();
					b = header2.type;
					if (b == 0) {
						break;
					}
					short s2 = header2.id;
					if (s2 == 1) {
						if (b == 11) {
							struct4.name = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b);
						}
					} else if (s2 == 2) {
						if (b == 11) {
							struct4.label = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b);
						}
					} else if (s2 != 3) {
						if (s2 != 4) {
							NetworkDispatcher.skip(protocol, b);
						} else if (b == 10) {
							struct4.timestamp = protocol.readLong();
							struct4.bits = LayoutDialogDailyCheckinBinding.setBit(struct4.bits, 0);
						} else {
							NetworkDispatcher.skip(protocol, b);
						}
					} else if (b == 11) {
						struct4.detail = protocol.readString();
					} else {
						NetworkDispatcher.skip(protocol, b);
					}
				}
				protocol.readStructEnd();
				// Only the timestamp, field 4, is required. name, label and detail may stay null.
				if (LayoutDialogDailyCheckinBinding.isBitSet(struct4.bits, 0)) {
					struct4.validate();
					return;
				}
				throw new ProtocolException2("Required field 'ts' was not found in serialized data! Struct: " + struct4.toString());
			case 2:
				Identity struct5 = (Identity) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header3 = protocol.readFieldBegin();
					byte b3 = header3.type;
					if (b3 == 0) {
						// Identity closes the struct on the stop header, then checks ts, then
						// version, then identity, so the first missing one is the one reported.
						protocol.readStructEnd();
						if (!LayoutDialogDailyCheckinBinding.isBitSet(struct5.bits, 0)) {
							throw new ProtocolException2("Required field 'ts' was not found in serialized data! Struct: " + struct5.toString());
						}
						if (!LayoutDialogDailyCheckinBinding.isBitSet(struct5.bits, 1)) {
							throw new ProtocolException2("Required field 'version' was not found in serialized data! Struct: " + struct5.toString());
						}
						if (struct5.identity != null) {
							return;
						}
						throw new ProtocolException2("Required field 'identity' was not present! Struct: " + struct5.toString());
					}
					short s3 = header3.id;
					if (s3 == 1) {
						if (b3 == 11) {
							struct5.identity = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b3);
						}
					} else if (s3 != 2) {
						if (s3 != 3) {
							NetworkDispatcher.skip(protocol, b3);
						} else if (b3 == 8) {
							struct5.version = protocol.readInt();
							struct5.bits = LayoutDialogDailyCheckinBinding.setBit(struct5.bits, 1);
						} else {
							NetworkDispatcher.skip(protocol, b3);
						}
					} else if (b3 == 10) {
						struct5.ts = protocol.readLong();
						struct5.bits = LayoutDialogDailyCheckinBinding.setBit(struct5.bits, 0);
					} else {
						NetworkDispatcher.skip(protocol, b3);
					}
				}
			case 3:
				SnapshotBundle struct6 = (SnapshotBundle) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header4 = protocol.readFieldBegin();
					byte b4 = header4.type;
					if (b4 == 0) {
						break;
					}
					short s4 = header4.id;
					if (s4 == 1) {
						if (b4 == 13) {
							mapHeader = protocol.readMapBegin();
							// A capacity of twice the count keeps the map under its default 0.75
							// load factor. For example, 10 entries give capacity 20, which rounds
							// up to 32 with a threshold of 24, so there is no rehash. A negative
							// count, or one whose doubling overflows int, makes the constructor
							// throw.
							struct6.snapshots = new HashMap(mapHeader.size * 2);
							for (int i = 0; i < mapHeader.size; i++) {
								String key = protocol.readString();
								Identity identity = new Identity();
								HashMap hashMap = Identity.SCHEMES;
								protocol.getClass();
								((SchemeFactory) hashMap.get(LayoutChangeListener.class)).getScheme().write(protocol, identity);
								struct6.snapshots.put(key, identity);
							}
						} else {
							NetworkDispatcher.skip(protocol, b4);
						}
					} else if (s4 != 2) {
						if (s4 != 3) {
							NetworkDispatcher.skip(protocol, b4);
						} else if (b4 == 11) {
							struct6.tag = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b4);
						}
					} else if (b4 == 15) {
						listHeader = protocol.readListBegin();
						// Entries are kept in wire order. A negative count from the stream makes
						// the ArrayList constructor throw.
						struct6.entries = new ArrayList(listHeader.size);
						for (int i2 = 0; i2 < listHeader.size; i2++) {
							EntryRecord entryRecord = new EntryRecord();
							HashMap hashMap2 = EntryRecord.SCHEMES;
							protocol.getClass();
							((SchemeFactory) hashMap2.get(LayoutChangeListener.class)).getScheme().write(protocol, entryRecord);
							struct6.entries.add(entryRecord);
						}
					} else {
						NetworkDispatcher.skip(protocol, b4);
					}
				}
				protocol.readStructEnd();
				// Only snapshots is required. entries and tag stay null when absent.
				if (struct6.snapshots != null) {
					return;
				}
				throw new ProtocolException2("Required field 'snapshots' was not present! Struct: " + struct6.toString());
			case 4:
				VersionInfo struct7 = (VersionInfo) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header5 = protocol.readFieldBegin();
					byte b5 = header5.type;
					if (b5 == 0) {
						protocol.readStructEnd();
						if (!LayoutDialogDailyCheckinBinding.isBitSet(struct7.bits, 0)) {
							throw new ProtocolException2("Required field 'version' was not found in serialized data! Struct: " + struct7.toString());
						}
						struct7.validate();
						return;
					}
					short s5 = header5.id;
					if (s5 == 1) {
						if (b5 == 13) {
							mapHeader = protocol.readMapBegin();
							struct7.markers = new HashMap(mapHeader.size * 2);
							for (int i3 = 0; i3 < mapHeader.size; i3++) {
								String key = protocol.readString();
								Marker marker = new Marker();
								// bits is cleared so that the value-presence bit reflects only
								// this decode.
								marker.bits = (byte) 0;
								Dispatchers dispatchers = Dispatchers.VALUE;
								HashMap hashMap3 = Marker.SCHEMES;
								protocol.getClass();
								((SchemeFactory) hashMap3.get(LayoutChangeListener.class)).getScheme().write(protocol, marker);
								struct7.markers.put(key, marker);
							}
						} else {
							NetworkDispatcher.skip(protocol, b5);
						}
					} else if (s5 != 2) {
						if (s5 != 3) {
							NetworkDispatcher.skip(protocol, b5);
						} else if (b5 == 11) {
							struct7.label = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b5);
						}
					} else if (b5 == 8) {
						struct7.version = protocol.readInt();
						struct7.bits = LayoutDialogDailyCheckinBinding.setBit(struct7.bits, 0);
					} else {
						NetworkDispatcher.skip(protocol, b5);
					}
				}
			case 5:
				Marker struct8 = (Marker) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header6 = protocol.readFieldBegin();
					b = header6.type;
					if (b == 0) {
						break;
					}
					short s6 = header6.id;
					if (s6 == 1) {
						if (b == 11) {
							struct8.key = protocol.readString();
						} else {
							NetworkDispatcher.skip(protocol, b);
						}
					} else if (s6 == 2) {
						if (b == 10) {
							struct8.value = protocol.readLong();
							struct8.bits = LayoutDialogDailyCheckinBinding.setBit(struct8.bits, 0);
						} else {
							NetworkDispatcher.skip(protocol, b);
						}
					} else if (s6 != 3) {
						NetworkDispatcher.skip(protocol, b);
					} else if (b == 11) {
						struct8.note = protocol.readString();
					} else {
						NetworkDispatcher.skip(protocol, b);
					}
				}
				protocol.readStructEnd();
				// Marker has no required fields, so decoding ends without checks.
				return;
			default:
				DrivingStateCollector struct9 = (DrivingStateCollector) target;
				protocol.readStructBegin();
				while (true) {
					FieldHeader header7 = protocol.readFieldBegin();
					byte b6 = header7.type;
					if (b6 == 0) {
						protocol.readStructEnd();
						// Required checks run in bit order: serial_num, ts_secs, length. validate
						// runs only once all three have arrived.
						if (!LayoutDialogDailyCheckinBinding.isBitSet(struct9.bits, 0)) {
							throw new ProtocolException2("Required field 'serial_num' was not found in serialized data! Struct: " + struct9.toString());
						}
						if (!LayoutDialogDailyCheckinBinding.isBitSet(struct9.bits, 1)) {
							throw new ProtocolException2("Required field 'ts_secs' was not found in serialized data! Struct: " + struct9.toString());
						}
						if (LayoutDialogDailyCheckinBinding.isBitSet(struct9.bits, 2)) {
							struct9.validate();
							return;
						}
						throw new ProtocolException2("Required field 'length' was not found in serialized data! Struct: " + struct9.toString());
					}
					switch (header7.id) {
						case 1:
							if (b6 == 11) {
								struct9.title = protocol.readString();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 2:
							if (b6 == 11) {
								struct9.subtitle = protocol.readString();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 3:
							if (b6 == 11) {
								struct9.summary = protocol.readString();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 4:
							if (b6 == 8) {
								struct9.serialNum = protocol.readInt();
								struct9.bits = LayoutDialogDailyCheckinBinding.setBit(struct9.bits, 0);
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 5:
							if (b6 == 8) {
								struct9.tsSecs = protocol.readInt();
								struct9.bits = LayoutDialogDailyCheckinBinding.setBit(struct9.bits, 1);
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 6:
							if (b6 == 8) {
								struct9.length = protocol.readInt();
								struct9.bits = LayoutDialogDailyCheckinBinding.setBit(struct9.bits, 2);
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 7:
							if (b6 == 11) {
								struct9.payload = protocol.readBinary();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 8:
							if (b6 == 11) {
								struct9.label = protocol.readString();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 9:
							if (b6 == 11) {
								struct9.category = protocol.readString();
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						case 10:
							if (b6 == 8) {
								struct9.flags = protocol.readInt();
								struct9.bits = LayoutDialogDailyCheckinBinding.setBit(struct9.bits, 3);
								break;
							} else {
								NetworkDispatcher.skip(protocol, b6);
								break;
							}
						default:
							NetworkDispatcher.skip(protocol, b6);
							break;
					}
				}
		}
	}
}
