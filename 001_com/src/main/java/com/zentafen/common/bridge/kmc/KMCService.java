/*
 * Base for KMC request services: a subclass builds a PKIMessage, passes it to sendMsg, then hands
 * the reply to parseResult to get the response payload. sendMsg borrows a connection from the pool
 * named by getConnectionType, sends the encoded message as Base64, reads and decodes the reply,
 * and turns each kind of failure into a KMCException code. parseResult accepts a genp reply whose
 * first entry carries one of six known response types, or turns an error reply into an exception.
 * The encoded request stays in bMsg so parseResult can log it, so parseResult should follow a
 * sendMsg call on the same instance.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.common.bridge.kmc.comm.KMCConnection;
import com.zentafen.common.bridge.kmc.comm.KMCConnectionPool;
import com.zentafen.common.bridge.kmc.comm.KMCPoolFactoryStub;
import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.UTF8String;
import com.zentafen.security.pki.cmp.ErrorMsgContent;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.util.Base64;
import com.zentafen.security.util.DebugLogInFile;

import java.io.IOException;

/**
 * KMC服务基类
 */
public abstract class KMCService {
    /**
     * Request last encoded by sendMsg on this instance, shared with parseResult, which logs its
     * Base64 form when the server answers with an error; null until the first encode.
     */
    byte[] bMsg = null;

    /**
     * Names the pool that sendMsg looks up; the subclasses in this package return CKS or EA.
     */
    protected abstract String getConnectionType();
    /**
     * 从连接池中获取一个连接，向KMC服务器发送请求
     * @param msg 要发送的PKIMessage
     * @return PKIMessage
     * @throws KMCException KMC服务异常
     */
    protected PKIMessage sendMsg( PKIMessage msg )
    throws KMCException
    {
        KMCConnectionPool pool = null;
        KMCConnection conn = null;
        byte[] result = null;
        DebugLogInFile logger = DebugLogInFile.getInstance();
        try{
            pool = KMCPoolFactoryStub.getConnectionPool( getConnectionType() );
            // A missing pool (-40001) or connection (-40002) aborts before anything is encoded or
            // sent.
            if( pool == null) 
                throw new KMCException(-40001);

            conn = pool.getConnection();
            if( conn == null ) throw new KMCException( -40002 );

            try {
                // Any encoding failure becomes -40005; the bytes are kept in bMsg for
                // parseResult's error log.
                bMsg =msg.encode();
            }catch (Exception ex) {
                throw new KMCException( -40005 );
            }

            try {
                conn.SendMsg( Base64.encode( bMsg ) );
                result = conn.RecvMsg();
            } catch( IllegalStateException eex){
                // An IllegalStateException from sending or receiving is reported as -40005 and not
                // retried; if this second encode throws, that exception reaches the outer handlers
                // with its own type.
                msg.encode();  //编码不出问题再reconnect,因为reconnect在编码出问题时就不会被执行,至此编码的具体异常明

                throw new KMCException( -40005 );
            } catch (Exception ioe){

                // Any other failure gets one retry: reconnect, encode again and resend. A failure
                // in the retry is not caught here, so an IOException from it becomes -40004.
                conn.reConnect();

                conn.SendMsg( Base64.encode( msg.encode() ) );
                result = conn.RecvMsg();


            }

            // No reply bytes means -40003; the reply is Base64 text, decoded before it is parsed.
            if( result == null ) throw new KMCException( -40003 );

            PKIMessage resultMsg = new PKIMessage();
            resultMsg.decode( Base64.decode(result) );
            return resultMsg;
        }catch( IOException ioe){
            throw new KMCException( -40004 );
        }catch( DecodeException de){
            String error = "从KMC服务器获取消息时解码错误:"+de.getMessage();
            logger.log(error);
            logger.log("result is :" + new String(result));
            // An unparsable reply gives -40006 after logging the decode error and the raw reply
            // text.
            throw new KMCException( -40006 );
        }catch(KMCException e) {
            // Caught ahead of the broader handlers so a KMCException raised above keeps its code
            // instead of becoming -40000.
            throw e;
        }catch( KoalSecurityException ke){
            // Library security errors keep their own error code.
            throw new KMCException( ke.getErrorCode() );
        }catch(Exception e) {
            String error = "与KMC服务器交互时发生了未知错误:"+e.getMessage();
            // Everything else becomes -40000, with the cause's message kept.
            throw new KMCException( error, -40000);
        } finally {
            // Returns the connection to the pool on every path; conn is non-null only once pool
            // was found, so pool is set here.
            if( conn != null ) pool.freeConnectioin( conn );
        }
        
    }
    
    /**
     * 获取KMC服务器返回的真实消息体
     * @param msg KMC响应消息
     * @return KMC服务真实消息（如KeyPairRep等）
     * @throws KMCException KMC服务异常
     */
    protected AsnObject parseResult( PKIMessage msg) throws KMCException
    {
        DebugLogInFile log = DebugLogInFile.getInstance();
        
        // Only a genp body can carry a result; an empty genp gives -40007.
        if(msg.getBody().getActual() == msg.getBody().getGenp() ){
            if(msg.getBody().getGenp().getComponentCount() < 1){
                throw new KMCException( -40007 );//KMC服务器返回消息错误 
            }

            // Only the first component is examined; anything other than an InfoTypeAndValue there
            // throws ClassCastException.
            InfoTypeAndValue infoTypeValue = (InfoTypeAndValue)msg.getBody().getGenp().getComponent( 0 );

            // Each of the six accepted identifiers returns the wrapped value without a type check,
            // so callers test the concrete class themselves; an unknown identifier falls through
            // to -40007.
            if( infoTypeValue.getInfoType().equals(Identifiers.keyServiceRep) )
                return infoTypeValue.getInfoValue().getActual();

            if( infoTypeValue.getInfoType().equals(Identifiers.keyPairGenRep) )
                return infoTypeValue.getInfoValue().getActual();

            if( infoTypeValue.getInfoType().equals(Identifiers.keyEscrowRep) )
                return infoTypeValue.getInfoValue().getActual();

            if( infoTypeValue.getInfoType().equals(Identifiers.keyRecoveRep) )
                return infoTypeValue.getInfoValue().getActual();
            
            if( infoTypeValue.getInfoType().equals(Identifiers.deviceEnumRep) )
                return infoTypeValue.getInfoValue().getActual();
            
            if( infoTypeValue.getInfoType().equals(Identifiers.keyDestroyRep) )
                return infoTypeValue.getInfoValue().getActual();
        } else if (msg.getBody().getActual() == msg.getBody().getError() ) {
            ErrorMsgContent error = msg.getBody().getError();

            // An error body with exactly one status string becomes a KMCException carrying the
            // server's text, with its PKIStatus value as the code; zero or several strings fall
            // through to -40007.
            if(error.getPKIStatusInfo().getStatusString().getComponentCount() == 1) {
                String errorMsg = "[KMC服务器返回KMC服务器错误消息]:";
                UTF8String utf8 = (UTF8String)error.getPKIStatusInfo().getStatusString().getComponent(0);
                errorMsg += (String)utf8.getValue();
                int errcode = error.getPKIStatusInfo().getStatus().getIntValue();

                // Logs the request that caused the error, as held in bMsg.
                log.log(errorMsg + "\r\n" + "CA端发送的消息为：" + new String(Base64.encode(bMsg)));

                throw new KMCException( errorMsg, errcode );
            }
        } 
        // Reached by any body that is neither an accepted genp nor a one-string error.
        throw new KMCException( -40007 );//KMC服务器返回消息错误
    }

}
